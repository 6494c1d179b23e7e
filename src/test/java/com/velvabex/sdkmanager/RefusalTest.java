/*
 * Checks that pressing disagree on the agreement dialog finishes the activity and calls
 * System.exit once the main looper runs.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class RefusalTest {
    @Test
    public void disagreeingExitsTheApp() {
        Activity activity = GameLaunch.behindCheck().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        SecurityManager old = System.getSecurityManager();
        // Allows every permission but turns exit into a SecurityException, so the JVM running the
        // test keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The first argument of assertThrows is only the failure message; the exception text
            // is not checked.
            assertThrows("exit 0", SecurityException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        } finally {
            // Restored even when the assertion fails, since the security manager is global to the
            // JVM.
            System.setSecurityManager(old);
        }
        assertTrue(activity.isFinishing());
    }
}

/*
 * Checks a first launch with nothing stored. MMKV gains FirstLaunch and an APPID of DefaultAppId,
 * which setVelvabexAppid then overwrites. The agreement dialog shows the mainland text, and
 * pressing agree stores USER_AGREEMENT and sends AppProxy.PROXY.onSdkInitFinished() to the script.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {
    @Test
    public void agreeingStartsServicesAndTellsScript() {
        // Captures standard output before launch, because evalString prints every script there.
        ByteArrayOutputStream scripts = GameLaunch.scripts();
        GameLaunch.behindCheck();
        MMKV mmkv = SDKManager.getMMKV();
        assertTrue(mmkv.contains("FirstLaunch"));
        assertEquals("DefaultAppId", mmkv.getString("APPID", null));
        SDKManager.setVelvabexAppid("app");
        assertEquals("app", mmkv.getString("APPID", null));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.policy_content_mainland),
                shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper, after which the agreement flag and the script
        // call are expected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mmkv.getBoolean("USER_AGREEMENT", false));
        assertTrue(scripts.toString().contains("AppProxy.PROXY.onSdkInitFinished()"));
    }
}

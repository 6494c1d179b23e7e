/*
 * Checks Utils against a plain Activity placed in SDKManager.gameActivity before each test. The
 * modal's buttons answer true and false, and an empty cancel label hides the cancel button. The
 * toast shows its text for 1500 ms. The app name, version and icon come from the manifest, dp
 * conversions round to nearest, and openBrowser starts a VIEW intent.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // showModal and showToast take no activity argument, so each test sets this field first.
        SDKManager.gameActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private AlertDialog modal(String cancel, List<Boolean> answers) {
        // answers::add records each callback result, so the list holds the answers in click order.
        Utils.showModal("Title", "Message", "OK", cancel, answers::add);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void modalAnswersOkAndCancel() {
        List<Boolean> answers = new ArrayList<>();
        modal("Cancel", answers).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AlertDialog dialog = modal("Cancel", answers);
        assertEquals("Message", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the clicks before the answers are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(true, false), answers);
        assertFalse(modal("", answers).getButton(AlertDialog.BUTTON_NEGATIVE).isShown());
    }

    @Test
    public void toastShowsTextFor1500ms() {
        Utils.showToast("Saved");
        Dialog toast = ShadowDialog.getLatestDialog();
        assertTrue(toast.isShowing());
        assertEquals("Saved", ((TextView) ((ViewGroup) toast.findViewById(android.R.id.content)).getChildAt(0)).getText());
        // Still showing at 1499 ms and closed one ms later, which pins the duration at exactly
        // 1500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertTrue(toast.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(toast.isShowing());
    }

    @Test
    public void appFactsComeFromManifest() {
        assertEquals("Teltavel", Utils.getAppName(app));
        // The version has the form versionName(versionCode), here 1.0.0 and 1.
        assertEquals("1.0.0(1)", Utils.getAppVersion(app));
        assertNotNull(Utils.getAppIcon());
    }

    @Test
    public void unitsRoundToNearest() {
        DisplayMetrics metrics = app.getResources().getDisplayMetrics();
        metrics.density = 2.75f;
        metrics.widthPixels = 1080;
        metrics.heightPixels = 2400;
        // 10 dp at density 2.75 is 27.5, which rounds to 28; 1080 / 2.75 is about 392.7, giving
        // 393, and 2400 / 2.75 is about 872.7, giving 873.
        assertEquals(28, Utils.dip2px(app, 10));
        assertEquals(393, Utils.getScreenWidthWithDP(app));
        assertEquals(873, Utils.getScreenHeightWithDP(app));
    }

    @Test
    public void browserOpensUrl() {
        Utils.openBrowser(SDKManager.gameActivity, "https://example.com/");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
    }
}

/*
 * Checks the age step at launch. With com.google.android.gms installed and needAskAge(true),
 * launching shows a dialog whose NumberPicker picks an age bucket. Each submit stores an age under
 * USER_AGE in MMKV, and the agreement then shows with the global text.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AgeStepTest {
    @Test
    public void pickedAgeIsStoredThenAgreementShows() {
        Application app = RuntimeEnvironment.getApplication();
        // GSSDK.initWithJavaScript looks this package up and throws NameNotFoundException when it
        // is missing.
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(app.getPackageManager()).installPackage(gms);
        SDKManager.needAskAge(true);
        GameLaunch.behindCheck();

        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.age_picker);
        assertEquals(app.getString(R.string.age_picker_6), picker.getDisplayedValues()[5]);
        // Expected stored age for picker values 1 to 6; for example, value 3 stores 10.
        int[] ages = {5, 7, 10, 14, 16, 20};
        for (int value = 1; value <= 6; value++) {
            picker.setValue(value);
            dialog.findViewById(R.id.btn_submit).performClick();
            assertEquals(ages[value - 1], SDKManager.getMMKV().getInt("USER_AGE", 0));
        }
        assertEquals(app.getString(R.string.policy_content_global),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}

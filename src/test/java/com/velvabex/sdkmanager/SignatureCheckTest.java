/*
 * Checks that a launch signed with another key, without skipSignatureCheck, leaves MMKV null and
 * shows no dialog, even after setVelvabexAppid.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignatureCheckTest {
    @Test
    public void otherKeyStopsBeforeInit() {
        GameLaunch.signed().setup();
        assertNull(SDKManager.getMMKV());
        assertNull(ShadowDialog.getLatestDialog());
        // ignored before init
        SDKManager.setVelvabexAppid("app");
        assertNull(SDKManager.getMMKV());
    }
}

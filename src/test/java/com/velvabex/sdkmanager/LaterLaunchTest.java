/*
 * Checks a later launch: with USER_AGREEMENT already true, no dialog appears and the script
 * receives onSdkInitFinished.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class LaterLaunchTest {
    @Test
    public void storedAgreementGoesThroughSplashToScript() {
        // defaultMMKV reads the context that initialize sets, so initialize comes first, letting
        // the flag be stored ahead of launch.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().putBoolean("USER_AGREEMENT", true);
        ByteArrayOutputStream scripts = GameLaunch.scripts();
        GameLaunch.behindCheck();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(scripts.toString().contains("AppProxy.PROXY.onSdkInitFinished()"));
    }
}

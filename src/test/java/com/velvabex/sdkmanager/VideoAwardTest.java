/*
 * Runs VideoAward.main without Robolectric and checks from standard output that a
 * showRewardVideoAd callback script reached AppProxy.PROXY.callCallback.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertTrue;

import com.teltavel.VideoAward;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

public class VideoAwardTest {
    @Test
    public void rewardCallbackReachesScript() {
        ByteArrayOutputStream scripts = GameLaunch.scripts();
        VideoAward.main(new String[0]);
        assertTrue(scripts.toString().contains("AppProxy.PROXY.callCallback(\"showRewardVideoAd:"));
    }
}

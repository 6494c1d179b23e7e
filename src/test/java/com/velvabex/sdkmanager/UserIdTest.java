/*
 * Checks that setUserId stores the id for getUserId and that PolicyManager.verifyId logs it on the
 * default mainland path.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserIdTest {
    @Test
    public void userIdIsStoredAndVerifiedOnMainland() {
        GameLaunch.behindCheck();
        // Comes before setUserId, because KLog writes nothing until logging is enabled.
        SDKManager.enableLog(true);
        SDKManager.setUserId("player7");
        assertEquals("player7", SDKManager.getUserId());
        assertEquals("verify user id player7", ShadowLog.getLogsForTag("_[K]_PolicyManager").get(0).msg);
    }
}

/*
 * Checks SDKManager's hide and resume callbacks. After GameActivity launches, stopping it runs
 * only the registered hide callback and restarting it runs the resume callback. A callback that
 * was registered and then unregistered never runs.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;

import com.teltavel.GameActivity;
import com.velvabex.sdkmanager.common.ActivityLifeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHideResumeTest {
    @Test
    public void backgroundAndReturnRunRegisteredCallbacks() {
        ActivityController<GameActivity> controller = GameLaunch.behindCheck();
        List<String> calls = new ArrayList<>();
        ActivityLifeListener.Callback dropped = () -> calls.add("dropped");
        SDKManager.registerAppHideCallback(() -> calls.add("hide"));
        SDKManager.registerAppResumeCallback(() -> calls.add("resume"));
        SDKManager.registerAppHideCallback(dropped);
        SDKManager.unregisterAppHideCallback(dropped);

        // Goes through stop and then start, the two events on which ActivityLifeListener runs its
        // callbacks; pausing alone would record nothing.
        controller.pause().stop();
        assertEquals(List.of("hide"), calls);
        controller.restart().resume();
        assertEquals(List.of("hide", "resume"), calls);
    }
}

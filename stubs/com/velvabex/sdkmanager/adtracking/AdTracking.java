package com.velvabex.sdkmanager.adtracking;

import android.app.Application;

/**
 * Stand-in for the ad-tracking service: nothing to track here, so init succeeds at once.
 */
public class AdTracking {
    public static void initSDK(Application application, Runnable onSuccess) {
        onSuccess.run();
    }
}

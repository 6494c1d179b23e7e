package com.velvabex.sdkmanager.ad;

import android.app.Activity;

/**
 * Stand-in for the ad service: no ad network here, so the splash ad closes at once.
 */
public class AdManager {
    private static int age;

    public static void setAge(int userAge) {
        age = userAge;
    }

    public static void init(Activity activity) {
    }

    public static void showSplashAd(Activity activity, Runnable onClose) {
        onClose.run();
    }
}

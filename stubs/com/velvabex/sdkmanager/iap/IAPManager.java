package com.velvabex.sdkmanager.iap;

import android.app.Activity;

/**
 * Stand-in for the billing service: no store here, so nothing is ever paid.
 */
public class IAPManager {
    public static void init(Activity activity) {
    }
}

package com.velvabex.googleservice;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the Google Play channel module: it starts only where Google Play services is
 * installed, and throws otherwise.
 */
public class GSSDK {
    public static void initWithJavaScript(Activity activity) throws PackageManager.NameNotFoundException {
        activity.getPackageManager().getPackageInfo("com.google.android.gms", 0);
    }
}

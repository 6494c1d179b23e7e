/*
 * Holds the Application given to init in one static field.
 */
package com.velvabex.sdkmanager;

import android.app.Application;

public class HttpUtils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }
}

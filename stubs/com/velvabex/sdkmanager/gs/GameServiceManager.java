package com.velvabex.sdkmanager.gs;

import android.app.Activity;

/**
 * Stand-in for the game-service (sign-in) service: no account here, so it answers not signed in.
 */
public class GameServiceManager {
    public static void init(Activity activity, InitCallback callback) {
        callback.onResult(false, "not signed in");
    }

    public interface InitCallback {
        void onResult(boolean success, String msg);
    }
}

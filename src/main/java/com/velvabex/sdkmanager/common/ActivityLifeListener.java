/*
 * Tracks whether the one Activity given at construction is in the background, and passes that on
 * to registered callbacks. Events from any other activity are ignored. A stop of the watched
 * activity sets hidden and runs every hide callback; a later start clears it and runs every resume
 * callback. Callbacks are kept in hash sets, so their run order is not fixed.
 */
package com.velvabex.sdkmanager.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * Watches the game activity: its stop runs the hide callbacks, its start after a stop runs the
 * resume callbacks.
 */
public class ActivityLifeListener implements Application.ActivityLifecycleCallbacks {
    private final Activity gameActivity;
    /**
     * A HashSet keeps one copy of an object registered twice, and removing an object that was
     * never added does nothing.
     */
    private final Set<Callback> hideCallbacks = new HashSet<>();
    private final Set<Callback> resumeCallbacks = new HashSet<>();
    /**
     * Starts false, so the first start after creation, which follows no stop, runs no resume
     * callbacks.
     */
    private boolean hidden = false;

    public ActivityLifeListener(Activity activity) {
        gameActivity = activity;
    }

    public void registerAppHideCallback(Callback callback) {
        hideCallbacks.add(callback);
    }

    public void registerAppResumeCallback(Callback callback) {
        resumeCallbacks.add(callback);
    }

    public void unregisterAppHideCallback(Callback callback) {
        hideCallbacks.remove(callback);
    }

    public void unregisterAppResumeCallback(Callback callback) {
        resumeCallbacks.remove(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Compares by reference, so only the exact instance passed to the constructor counts.
        if (activity == gameActivity && hidden) {
            hidden = false;
            for (Callback callback : resumeCallbacks) {
                callback.onCallback();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity == gameActivity) {
            hidden = true;
            for (Callback callback : hideCallbacks) {
                callback.onCallback();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public interface Callback {
        void onCallback();
    }
}

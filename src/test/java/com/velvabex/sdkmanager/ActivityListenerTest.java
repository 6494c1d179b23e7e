/*
 * Checks that a listener registered through SDKManager.registActivityListener gets GameActivity's
 * resume, activity-result, back and pause events in that order. It also checks that the listener's
 * onBackPressed answer decides whether the activity finishes, and that after unregistering the
 * listener gets nothing more. The anonymous listener appends each call to events and answers back
 * presses with consume.
 */
package com.velvabex.sdkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.teltavel.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ActivityListenerTest {
    private final List<String> events = new ArrayList<>();
    private boolean consume;

    private final SDKManager.ActivityListener listener = new SDKManager.ActivityListener() {
        @Override
        public void onResume(Activity activity) {
            events.add("resume");
        }

        @Override
        public void onPause(Activity activity) {
            events.add("pause");
        }

        @Override
        public boolean onBackPressed(Activity activity) {
            events.add("back");
            return consume;
        }

        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
            events.add("result " + requestCode);
        }
    };

    @Test
    public void registeredListenerGetsEventsUntilUnregistered() {
        SDKManager.registActivityListener(listener);
        // setup() runs create, start and resume, so the list already holds "resume" before the
        // activity result arrives.
        ActivityController<GameActivity> controller = GameLaunch.behindCheck();
        GameActivity activity = controller.get();
        shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
        // True makes GameActivity skip super.onBackPressed, so the activity must not be finishing.
        consume = true;
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        controller.pause();
        assertEquals(List.of("resume", "result 7", "back", "pause"), events);

        consume = false;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        SDKManager.unregistActivityListener(listener);
        controller.resume();
        // Five entries: the second back press added "back", and the resume after unregistering
        // added nothing.
        assertEquals(5, events.size());
    }
}

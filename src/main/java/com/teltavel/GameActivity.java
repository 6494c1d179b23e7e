/*
 * Forwards GameActivity's lifecycle events (create, resume, pause, activity results and back
 * presses) to SDKManager, after ExitHelper is set up on create. Each override calls super first,
 * except back, which reaches super only when SDKManager declines the press.
 */
package com.teltavel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.velvabex.sdkmanager.SDKManager;
import com.zenbevio.lifecycle.ExitHelper;

public class GameActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExitHelper.initialize(this);
        SDKManager.onActivityCreated(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.onActivityResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.onActivityPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // A true result means the press was handled, so the activity stays open; false falls
        // through to the default handling, which finishes the activity, as ActivityListenerTest
        // checks.
        if (!SDKManager.onBackPressed(this)) {
            super.onBackPressed();
        }
    }
}

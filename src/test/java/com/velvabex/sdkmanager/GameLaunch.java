package com.velvabex.sdkmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import com.teltavel.GameActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Starts GameActivity as a device does: the app is signed, with a key that is not the game's.
 */
class GameLaunch {
    static ActivityController<GameActivity> signed() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        return Robolectric.buildActivity(GameActivity.class);
    }

    /**
     * Tries a job behind the signature check: only this test's own call passes it.
     */
    static ActivityController<GameActivity> behindCheck() {
        SDKManager.skipSignatureCheck();
        return signed().setup();
    }

    /**
     * What the engine stand-in prints of the scripts that it is given.
     */
    static ByteArrayOutputStream scripts() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        return out;
    }
}

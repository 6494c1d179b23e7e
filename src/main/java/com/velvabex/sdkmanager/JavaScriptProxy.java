/*
 * Tells the game script that SDK initialization finished by evaluating
 * AppProxy.PROXY.onSdkInitFinished() on the GL thread.
 */
package com.velvabex.sdkmanager;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class JavaScriptProxy {
    public static void onSdkInitFinished() {
        Cocos2dxHelper.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString("AppProxy.PROXY.onSdkInitFinished()"));
    }
}

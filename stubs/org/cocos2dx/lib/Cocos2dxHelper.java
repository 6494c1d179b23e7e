package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's helper: there is no engine and no GL thread here, so the
 * runnable runs at once on the caller's thread.
 */
public class Cocos2dxHelper {
    public static void runOnGLThread(Runnable runnable) {
        runnable.run();
    }
}

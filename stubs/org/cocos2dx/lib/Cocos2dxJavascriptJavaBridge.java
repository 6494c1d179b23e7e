package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x script bridge: there is no script engine here, so the script is
 * printed on standard output.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        System.out.println(value);
    }
}

package com.velvabex.sdkmanager.event;

/**
 * Stand-in for the analytics service: it keeps the user id and sends nothing.
 */
public class EventManager {
    private static String userId;

    public static void setUserId(String id) {
        userId = id;
    }
}

/*
 * Receives one API result as a success flag plus the strings oauthcode and msg.
 */
package com.velvabex.sdkmanager.common;

public interface ApiCallback {
    void onResult(boolean isOk, String oauthcode, String msg);
}

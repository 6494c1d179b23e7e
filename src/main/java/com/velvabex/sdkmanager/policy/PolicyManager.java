package com.velvabex.sdkmanager.policy;

import android.app.Activity;

import com.velvabex.sdkmanager.KLog;
import com.velvabex.sdkmanager.R;
import com.velvabex.sdkmanager.SDKManager;
import com.velvabex.sdkmanager.Utils;

/**
 * The user agreement. verifyId is a stand-in: the mainland real-name check needs the game's
 * server, which is not here, so it only logs the user id that it would verify.
 */
public class PolicyManager {
    public static void showPolicy(boolean inChinaMainland, Activity activity, Utils.ModalCallback callback) {
        Utils.showModal(activity.getString(R.string.policy_title),
                activity.getString(inChinaMainland ? R.string.policy_content_mainland : R.string.policy_content_global),
                activity.getString(R.string.policy_agree),
                activity.getString(R.string.policy_disagree),
                callback);
    }

    public static void verifyId() {
        KLog.d("PolicyManager", "verify user id %s", SDKManager.getUserId());
    }
}

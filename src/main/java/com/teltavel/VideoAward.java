package com.teltavel;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class VideoAward {

    public static void main(String[] args) {
        EarnedReward();
    }

    public static void EarnedReward() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Reports a fully watched, rewarded video ad back to the script side
                Cocos2dxJavascriptJavaBridge.evalString( "AppProxy.PROXY.callCallback(\"showRewardVideoAd:1655452975811-4\",{\"shown\":true,\"reward\":true,\"errorCode\":0,\"errorMsg\":\"\",\"ecpm\":3000})" );
            }
        });
    }

}

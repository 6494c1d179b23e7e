/*
 * Runs the SDK start-up sequence for a game activity and holds the shared state that the other
 * helpers read. onActivityCreated checks the signing certificate, then init stores the activity
 * and application and sets up MMKV storage and lifecycle tracking. initChannelSdks probes for
 * optional channel classes by reflection. startSdkFlow then walks three gates: age dialog, user
 * agreement, and finally SDK initialisation with an optional splash ad before the game-center
 * step. The age dialog and policy callbacks re-enter startSdkFlow, so each gate is passed once its
 * answer is stored in MMKV, and activity events are fanned out to the registered ActivityListener
 * instances.
 */
package com.velvabex.sdkmanager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.Window;
import android.widget.Button;
import android.widget.NumberPicker;

import com.velvabex.sdkmanager.ad.AdManager;
import com.velvabex.sdkmanager.adtracking.AdTracking;
import com.velvabex.sdkmanager.common.ActivityLifeListener;
import com.velvabex.sdkmanager.common.ApiCallback;
import com.velvabex.sdkmanager.event.EventManager;
import com.velvabex.sdkmanager.gs.GameServiceManager;
import com.velvabex.sdkmanager.iap.IAPManager;
import com.velvabex.sdkmanager.policy.PolicyManager;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

public class SDKManager {
    protected static Application app;
    @SuppressLint("StaticFieldLeak")
    protected static Activity gameActivity;
    /**
     * Null until init runs. getUserId, setUserId and the flow methods dereference it without a
     * check.
     */
    private static MMKV mmkv;
    private static boolean firstLaunch = false;
    /**
     * Starts true and is cleared only in initChannelSdks, when the first reflective init call
     * returns normally. It decides whether the age gate can apply, which policy variant is shown,
     * and whether setUserId triggers verifyId.
     */
    private static boolean inChinaMainland = true;
    private static boolean askAge = false;
    private static ActivityLifeListener lifeListener;
    /**
     * Set semantics drop duplicate registrations, and HashSet iteration order is unspecified, so
     * listeners are called in no fixed order.
     */
    private final static Set<ActivityListener> activityListeners = new HashSet<>();

    /**
     * Cleared by skipSignatureCheck, which only has an effect if it is called before
     * onActivityCreated.
     */
    private static boolean signatureCheck = true;

    private static void showAgeDialog() {
        Dialog dialog = new Dialog(gameActivity);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_neutral_age_screen);
        dialog.show();
        Button btn = dialog.findViewById(R.id.btn_submit);
        btn.setOnClickListener(view -> {
            KLog.d("SDKManager", "Select age is %s", ((NumberPicker) dialog.findViewById(R.id.age_picker)).getValue());
            // Picker values run from 1 to 6 and each maps to a representative age stored under
            // USER_AGE; for example, value 3 stores 10. Any other value leaves USER_AGE unchanged,
            // and the getInt default of 0 is then passed on.
            switch (((NumberPicker) dialog.findViewById(R.id.age_picker)).getValue()) {
                case 1:
                    mmkv.putInt("USER_AGE", 5);
                    break;
                case 2:
                    mmkv.putInt("USER_AGE", 7);
                    break;
                case 3:
                    mmkv.putInt("USER_AGE", 10);
                    break;
                case 4:
                    mmkv.putInt("USER_AGE", 14);
                    break;
                case 5:
                    mmkv.putInt("USER_AGE", 16);
                    break;
                case 6:
                    mmkv.putInt("USER_AGE", 20);
                    break;
            }
            AdManager.setAge(mmkv.getInt("USER_AGE", 0));

            dialog.dismiss();
            // On re-entry, startSdkFlow finds a non-negative USER_AGE and moves on to the
            // agreement gate.
            startSdkFlow();
        });

        // Setting min to 1 and max to the label count keeps the value inside the switch cases
        // above. Wrapping is off, so scrolling stops at the ends, and blocking descendant focus
        // stops the keyboard from editing the shown label.
        NumberPicker picker = dialog.findViewById(R.id.age_picker);
        String[] pickerValues = {
                gameActivity.getString(R.string.age_picker_1),
                gameActivity.getString(R.string.age_picker_2),
                gameActivity.getString(R.string.age_picker_3),
                gameActivity.getString(R.string.age_picker_4),
                gameActivity.getString(R.string.age_picker_5),
                gameActivity.getString(R.string.age_picker_6)
        };

        picker.setDisplayedValues(pickerValues);
        picker.setMinValue(1);
        picker.setMaxValue(pickerValues.length);
        picker.setValue(1);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * Each probe is independent, so a missing class or method is printed and the next probe still
     * runs. The channel is recorded and inChinaMainland cleared only when the first class's
     * initWithJavaScript call returns normally. The second probe only checks that its class exists
     * and, if it does, overwrites DISTRIBUTION_CHANNEL. The third calls init with the Application
     * and then start with the activity.
     */
    private static void initChannelSdks() {
        try {
            Class c =Class.forName("com.velvabex.googleservice.GSSDK");
            Method m = c.getMethod("initWithJavaScript", Activity.class);
            m.invoke(null, gameActivity);
            mmkv.putString("DISTRIBUTION_CHANNEL", "GooglePlay");
            inChinaMainland = false;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        try {
            Class.forName("com.velvabex.huawei.hmshelper.HMSIAPHelper");
            mmkv.putString("DISTRIBUTION_CHANNEL", "HuaweiGlobal");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        try {
            Class c = Class.forName("com.velvabex.appsflyerhelper.AppsFlyerHelper");
            Method m = c.getMethod("init", Application.class);
            m.invoke(null, gameActivity.getApplication());
            Method m2 = c.getMethod("start", Context.class);
            m2.invoke(null, gameActivity);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true at once when checking is disabled. Otherwise it SHA1-hashes the first signing
     * certificate, renders the digest as colon-separated uppercase hex pairs, MD5-hashes that
     * string and compares the hex of the result with two accepted values. A missing package or
     * algorithm yields false.
     */
    private static boolean checkSignature(Context context) {
        if (!signatureCheck) {
            return true;
        }
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            byte[] cert = packageInfo.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();

            for (byte aPublicKey : publicKey) {
                // OR-ing in 0x100 forces three hex digits, so substring(1, 3) yields two of them;
                // for example, byte 0x0A gives 0x10A, then "10a", then "0A".
                String appendString = Integer.toHexString(0xFF & aPublicKey | 0x100)
                        .substring(1, 3).toUpperCase();
                if (hexString.length() > 0) {
                    hexString.append(":");
                }
                if (appendString.length() == 1) {
                    hexString.append("0");
                }
                hexString.append(appendString);
            }
            String result = hexString.toString();
            MessageDigest md_2 = MessageDigest.getInstance("MD5");
            byte[] md5Bytes = md_2.digest(result.getBytes());
            // Signum 1 reads the digest bytes as a non-negative number, so toString(16) produces
            // no minus sign.
            BigInteger md5BigInt = new BigInteger(1, md5Bytes);
            String hashtext = md5BigInt.toString(16);
            // accepted MD5 digests of the colon-separated SHA1 certificate fingerprint
            return hashtext.toUpperCase().equals("8480C7363B1E30E02CCDA1A8F5360217") || hashtext.toUpperCase().equals("348E669E92A0B14B1175217E3F80C0C6");
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void enableLog(boolean enable) {
        KLog.enableLog(enable);
    }

    /**
     * finishAffinity closes this activity's task stack before System.exit ends the process. This
     * requires init to have set gameActivity.
     */
    public static void exitApplication() {
        gameActivity.finishAffinity();
        System.exit(0);
    }

    public static Activity getGameActivity() {
        return gameActivity;
    }

    public static MMKV getMMKV() {
        return mmkv;
    }

    public static String getUserId() {
        return mmkv.getString("USER_ID", "");
    }

    /**
     * Called first from onActivityCreated, then again from the age-dialog and policy callbacks
     * after each stores its answer. The age gate applies only when inChinaMainland is false,
     * needAskAge(true) was called, and no USER_AGE is stored (the default is -1). Once both gates
     * pass, the managers are initialised in this order. The game-center step follows directly on a
     * first launch, and otherwise runs from the splash ad's callback.
     */
    private static void startSdkFlow() {
        if (!inChinaMainland && askAge && mmkv.getInt("USER_AGE", -1) < 0) {
            showAgeDialog();
        } else if (!mmkv.getBoolean("USER_AGREEMENT", false)) {
            KLog.d("SDKManager", "show User Agreement");
            showPolicy();
        } else {
            AdTracking.initSDK(app, () -> KLog.d("SDKManager", "AdTracking init success."));
            GameServiceManager.init(gameActivity, new GameServiceManager.InitCallback() {
                @Override
                public void onResult(boolean success, String msg) {
                    KLog.d("SDKManager", "Init GameServiceManager %s %s", success ? "success" : "fail", msg);
                }
            });
            IAPManager.init(gameActivity);
            AdManager.init(gameActivity);

            if (firstLaunch) {
                initGameCenter();
            } else {
                AdManager.showSplashAd(gameActivity, SDKManager::initGameCenter);
            }
        }
    }

    /**
     * Only the first call does anything, because app is set here and checked on entry, so later
     * activities do not replace gameActivity. MMKV.initialize must run before defaultMMKV. The
     * lifecycle listener created here is needed by the register and unregister callback methods
     * below.
     */
    @SuppressLint("StaticFieldLeak")
    public static void init(Activity activity) {
        if (app != null) {
            return;
        }
        gameActivity = activity;
        app = activity.getApplication();
        lifeListener = new ActivityLifeListener(activity);
        app.registerActivityLifecycleCallbacks(lifeListener);
        KLog.d("SDKManager", "MMKV root dir is " + MMKV.initialize(app));
        mmkv = MMKV.defaultMMKV();
        // FirstLaunch is written once. When count() is positive, 0 is stored and firstLaunch stays
        // false; otherwise this counts as a first launch stamped with the current time.
        if (!mmkv.contains("FirstLaunch")) {
            if (mmkv.count() > 0) {
                mmkv.putLong("FirstLaunch", 0);
            } else {
                firstLaunch = true;
                mmkv.putLong("FirstLaunch", System.currentTimeMillis());
            }
        }
        HttpUtils.init(app);
        // The placeholder is written only when no APPID is stored, so a value from setVelvabexAppid
        // persists.
        if (!mmkv.contains("APPID")) {
            mmkv.putString("APPID", "DefaultAppId");
        }
    }

    public static boolean isInChianMainland() {
        return inChinaMainland;
    }

    /**
     * Agreement is stored before startSdkFlow is re-entered, so the policy gate is skipped from
     * then on, including on later launches. Declining exits the process.
     */
    private static void showPolicy() {
        PolicyManager.showPolicy(inChinaMainland, gameActivity, (agreed) -> {
            if (agreed) {
                mmkv.putBoolean("USER_AGREEMENT", true);
                startSdkFlow();
            } else {
                exitApplication();
            }
        });
    }

    /**
     * If the first game-center class loads and its init is invoked, onSdkInitFinished fires only
     * from its callback, and only when isOk is true. Any reflection failure on that class falls
     * back to the second class. In that case onSdkInitFinished is called regardless of whether the
     * fallback loaded.
     */
    private static void initGameCenter() {
        try {
            Class c = Class.forName("com.velvabex.oppo.oppogamecenter.OppoGameCenter");
            Method method = c.getMethod("init", Context.class, ApiCallback.class);
            method.invoke(null, gameActivity, (ApiCallback) (isOk, oauthcode, msg) -> {
                if (isOk) {
                    JavaScriptProxy.onSdkInitFinished();
                }
            });
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
            try {
                Class c = Class.forName("com.velvabex.xiaomi.xiaomigamecenter.XiaomiGameCenter");
                Method method = c.getMethod("init", Activity.class);
                method.invoke(null, gameActivity);
            } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e2) {
                e2.printStackTrace();
            }
            JavaScriptProxy.onSdkInitFinished();
        }
    }

    public static void needAskAge(boolean ask) {
        askAge = ask;
    }

    /**
     * When the signature check fails, this returns before init, so mmkv, app and lifeListener stay
     * null and the flow never starts. Because it is synchronized, it does not interleave with the
     * synchronized dispatch methods below.
     */
    public static synchronized void onActivityCreated(Activity activity) {
        if (!checkSignature(activity)) {
            return;
        }

        SDKManager.init(activity);
        SDKManager.initChannelSdks();
        startSdkFlow();
    }

    public static synchronized void onActivityPause(Activity activity) {
        for (ActivityListener listener : activityListeners) {
            listener.onPause(activity);
        }
    }

    public static synchronized void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityListener listener : activityListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public static synchronized void onActivityResume(Activity activity) {
        for (ActivityListener listener : activityListeners) {
            listener.onResume(activity);
        }
    }

    /**
     * Stops at the first listener that returns true. The set has no fixed order, so which listener
     * wins when several would consume the press is not defined. Unlike the other dispatchers, this
     * method is not synchronized.
     */
    public static boolean onBackPressed(Activity activity) {
        for (ActivityListener listener : activityListeners) {
            boolean consumed = listener.onBackPressed(activity);
            if (consumed)  {
                return true;
            }
        }
        return false;
    }

    public static synchronized void registActivityListener(ActivityListener listener) {
        activityListeners.add(listener);
    }

    /**
     * Requires init to have run, because lifeListener is created there.
     */
    public static void registerAppHideCallback(ActivityLifeListener.Callback callback) {
        lifeListener.registerAppHideCallback(callback);
    }

    public static void registerAppResumeCallback(ActivityLifeListener.Callback callback) {
        lifeListener.registerAppResumeCallback(callback);
    }

    public static void runOnUIThread(Runnable runnable) {
        gameActivity.runOnUiThread(runnable);
    }

    /**
     * Calls made before init are ignored, because mmkv is still null.
     */
    public static void setVelvabexAppid(String appId) {
        if (mmkv != null) {
            mmkv.putString("APPID", appId);
        }
    }

    /**
     * Stores the id and forwards it to EventManager. PolicyManager.verifyId runs only while
     * inChinaMainland is true. This requires init to have run.
     */
    public static void setUserId(String userId) {
        mmkv.putString("USER_ID", userId);
        EventManager.setUserId(userId);
        if (inChinaMainland) {
            PolicyManager.verifyId();
        }
    }

    public static void skipSignatureCheck() {
        signatureCheck = false;
    }

    public static synchronized void unregistActivityListener(ActivityListener listener) {
        activityListeners.remove(listener);
    }

    public static void unregisterAppHideCallback(ActivityLifeListener.Callback callback) {
        lifeListener.unregisterAppHideCallback(callback);
    }

    public static void unregisterAppResumeCallback(ActivityLifeListener.Callback callback) {
        lifeListener.unregisterAppResumeCallback(callback);
    }

    public interface ActivityListener {
        void onResume(Activity activity);

        void onPause(Activity activity);

        boolean onBackPressed(Activity activity);

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    }

    public interface JSCodeRunner {
        void run(String code);
    }
}

/*
 * Static helpers used by the SDK: dp and pixel conversion, package lookups for the app's icon,
 * name and version, a browser launch, and QMUI modal and toast dialogs. The dialog helpers and
 * getAppIcon read SDKManager.gameActivity, so SDKManager.init must have run first. The dialog
 * helpers move onto that activity's UI thread themselves.
 */
package com.velvabex.sdkmanager;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.Locale;

public class Utils {
    /**
     * Adding 0.5 before the int cast rounds positive results to the nearest whole number. For
     * example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns null when the lookup or the icon load throws; the error is only printed.
     */
    public static Drawable getAppIcon() {
        Drawable mAppIcon = null;
        try {
            PackageManager packageManager = SDKManager.gameActivity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(SDKManager.gameActivity.getApplicationContext().getPackageName(), 0);
            mAppIcon = applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mAppIcon;
    }

    /**
     * Reads the label resource id from the package info and loads it as a string. Returns null on
     * any failure, including a label with no resource id, because getString then throws and the
     * exception is caught.
     */
    public static String getAppName(Application application) {
        int stringId = 0;
        String appName = null;
        try {
            stringId = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).applicationInfo.labelRes;
            appName = application.getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appName;
    }

    /**
     * Combines name and code as "name(code)", for example "1.2.0(15)". A failed lookup contributes
     * 0 for the code and an empty name.
     */
    public static String getAppVersion(Context context) {
        return String.format(Locale.CHINA, "%s(%d)", getAppVersionName(context), getAppVersionCode(context));
    }

    public static int getAppVersionCode(Context context) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getAppVersionName(Context context) {
        String versionName = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Converts the display height from pixels to dp with rounding; for example, 2340 px at density
     * 3.0 gives 780.
     */
    public static int getScreenHeightWithDP(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px2dip(context, dm.heightPixels);
    }

    public static int getScreenWidthWithDP(Context context) {
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return px2dip(context, dm.widthPixels);
    }

    /**
     * startActivity throws ActivityNotFoundException when no app handles the URI, and nothing here
     * catches it.
     */
    public static void openBrowser(Context context, String url) {
        KLog.d("Utils", "open browser with url %s", url);
        Uri uri = Uri.parse(url);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(it);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as dip2px in the other direction; for example, 1080 px at density 2.75
        // gives 392.7 + 0.5, so 393.
        return (int) (pxValue / scale + 0.5f);
    }

    public interface ModalCallback {
        void onResult(boolean res);
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so it ends only through a
     * button, and each button reports its result before dismissing. The negative button is added
     * only when cancelBtn is non-null and non-empty, otherwise the dialog has one button. callback
     * is invoked without a null check.
     */
    public static void showModal(String title, String content, String okBtn, String cancelBtn, ModalCallback callback) {
        KLog.d("Proxy", "showModal " + content);
        SDKManager.gameActivity.runOnUiThread(() -> {
            QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(SDKManager.gameActivity).setTitle(title).setMessage(content);
            builder.setCancelable(false);
            builder.setCanceledOnTouchOutside(false);

            if (cancelBtn != null && cancelBtn.length() > 0) {
                builder.addAction(0, cancelBtn, QMUIDialogAction.ACTION_PROP_NEGATIVE,
                        (dialog, index) -> {
                            callback.onResult(false);
                            dialog.dismiss();
                        });
            }
            builder.addAction(0, okBtn, QMUIDialogAction.ACTION_PROP_POSITIVE,
                    (dialog, index) -> {
                        callback.onResult(true);
                        dialog.dismiss();
                    });
            builder.create().show();
        });
    }

    /**
     * A main-looper post dismisses the tip 1500 ms after it is shown, and nothing else here closes
     * it.
     */
    public static void showToast(String content) {
        SDKManager.gameActivity.runOnUiThread(() -> {
            QMUITipDialog tipDialog = new QMUITipDialog.Builder(SDKManager.gameActivity)
                    .setTipWord(content).create();
            tipDialog.show();
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(tipDialog::dismiss, 1500);
        });
    }
}

package im.yixin.b.qiye.common.util.sys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import im.yixin.b.qiye.model.account.AccountHelper;
import im.yixin.b.qiye.model.dao.preferences.FNPreferences;

/**
 * Checks of the device's API level and of the app's version.
 */
public class VersionUtil {
    public static boolean isCompatible(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /** whether the device has the mock-location setting and the running-process list the location checks read (API 3) */
    public static boolean isSupported() {
        return isCompatible(Build.VERSION_CODES.CUPCAKE);
    }

    /** Opens the system settings page of this app (where its permissions are granted). */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Moves a view that sits under a translucent status bar down by the status bar's height.
     */
    public static void fitStatusBar(View view) {
        if (view == null || !isAtLeast(Build.VERSION_CODES.KITKAT)) {
            return;
        }
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += height;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Whether the app that runs is the version that ran last (FNPreferences.APP_VERSION). A new version records itself
     * and answers false, so that the splash opens the login after an update.
     */
    public static boolean check() {
        Context context = AccountHelper.getContext();
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        if (FNPreferences.APP_VERSION.getInt(0) == current) {
            return true;
        }
        FNPreferences.APP_VERSION.put(current);
        return false;
    }
}

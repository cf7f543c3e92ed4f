package im.yixin.b.qiye.common.util.sys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

/**
 * Checks of the device's API level.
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
}

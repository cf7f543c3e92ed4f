package im.yixin.b.qiye.common.util.sys;

import android.os.Build;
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

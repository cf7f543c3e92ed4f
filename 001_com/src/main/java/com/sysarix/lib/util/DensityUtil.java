package com.sysarix.lib.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp to pixels.
 */
public class DensityUtil {
    /** the device display's size in pixels */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public static int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp to whole pixels on the device's own display */
    public static int dp2px(float dp) {
        return dip2px(dp);
    }

    /** the height of the theme's action bar, in pixels (0 where the theme has none) */
    public static int getActionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** dp to whole pixels on the device's own display */
    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** dp to whole pixels on the device's own display */
    public static int dip2px(float dp) {
        return dp(dp);
    }

    /** the status bar's height in pixels (0 where the system gives none) */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dpToPx(float dp) {
        return dip2px(dp);
    }

    public static int dipToPx(float dp) {
        return dip2px(dp);
    }
}

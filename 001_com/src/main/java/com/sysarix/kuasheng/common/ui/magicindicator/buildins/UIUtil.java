package com.sysarix.kuasheng.common.ui.magicindicator.buildins;

import android.content.Context;

/**
 * Size helpers of the indicator views: dp to px with the screen's density, rounded to nearest.
 */
public final class UIUtil {

    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}

package com.sysarix.android.app.site.widget.view.util;

import android.content.Context;

/**
 * Size conversions for the custom-drawn calendar and seek bars.
 */
public class ScreenUtils {

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}

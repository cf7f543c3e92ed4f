package com.sysarix.android.app.site;

import android.app.Activity;
import android.view.View;

import com.sysarix.android.app.site.utils.ScreenUtils;

/**
 * Full-screen and activity helpers of the player screens and their controls.
 */
public class MyUtils {

    public static void setFullScreen(Activity activity) {
        ScreenUtils.setFullScreen(activity);
    }

    public static void cancelFullScreen(Activity activity) {
        ScreenUtils.cancelFullScreen(activity);
    }

    public static Activity getActivity(View view) {
        return ScreenUtils.getActivity(view);
    }
}

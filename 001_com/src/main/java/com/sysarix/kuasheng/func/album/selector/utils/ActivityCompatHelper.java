package com.sysarix.kuasheng.func.album.selector.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Activity helpers of the selector.
 */
public final class ActivityCompatHelper {
    private ActivityCompatHelper() {
    }

    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /** True when the activity holds no fragment with this tag yet. */
    public static boolean checkFragmentNonExits(FragmentActivity activity, String tag) {
        if (isDestroy(activity)) {
            return false;
        }
        return activity.getSupportFragmentManager().findFragmentByTag(tag) == null;
    }
}

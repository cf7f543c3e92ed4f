package com.sysarix.kuasheng.func.album.selector.basic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.sysarix.kuasheng.func.album.selector.utils.ActivityCompatHelper;

/**
 * Puts a selector fragment over the activity's content, with back returning to what was there.
 */
public final class FragmentInjectManager {
    private FragmentInjectManager() {
    }

    public static void injectFragment(FragmentActivity activity, String tag, Fragment fragment) {
        if (ActivityCompatHelper.isDestroy(activity)) {
            return;
        }
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}

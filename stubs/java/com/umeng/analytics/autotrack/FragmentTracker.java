// Stand-in for Umeng auto-track's com.umeng.analytics.autotrack.FragmentTracker (not served): the SDK's page tracking calls for fragments, which record nothing here.
package com.umeng.analytics.autotrack;

import android.os.Bundle;
import android.view.View;

public final class FragmentTracker {
    private FragmentTracker() {
    }

    public static void onFragmentViewCreated(Object fragment, View view, Bundle savedInstanceState) {
    }

    public static void trackFragmentResume(Object fragment) {
    }

    public static void trackFragmentPause(Object fragment) {
    }

    public static void trackFragmentSetUserVisibleHint(Object fragment, boolean isVisibleToUser) {
    }

    public static void trackOnHiddenChanged(Object fragment, boolean hidden) {
    }
}

// Stand-in for Umeng auto-track's com.umeng.analytics.autotrack.ClickTracker (not served): the SDK's click tracking calls, which record nothing here.
package com.umeng.analytics.autotrack;

import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

public final class ClickTracker {
    private ClickTracker() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackMenuItem(Object host, MenuItem menuItem) {
    }

    public static void trackMenuItem(MenuItem menuItem) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackTabLayoutSelected(Object host, Object tab) {
    }
}

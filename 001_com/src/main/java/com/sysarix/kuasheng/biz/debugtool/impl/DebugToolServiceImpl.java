/*
 * Implements the debug-tools service, which shows the registered debug tools in a dialog, opens
 * the developer screen and stores a clock record. The dialog path reads the tool list once and
 * turns each entry into a two-line label. When a row is tapped, it runs the tool at that index
 * against the same activity and then reports the click to the analytics tracker. The clock path
 * fills a ClockBean with the caller's status, time and message, adds the current employee's name
 * and number from the user service, and passes it to ClockManager for insertion. The methods keep
 * no state between calls.
 */
package com.sysarix.kuasheng.biz.debugtool.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.sysarix.kuasheng.api.IDebugToolsService;
import com.sysarix.kuasheng.api.IUserService;
import com.sysarix.kuasheng.biz.debugtool.DebugToolsUtil;
import com.sysarix.kuasheng.biz.debugtool.R;
import com.sysarix.kuasheng.biz.debugtool.db.ClockBean;
import com.sysarix.kuasheng.biz.debugtool.db.ClockManager;
import com.sysarix.kuasheng.biz.debugtool.ui.developer.DeveloperActivity;
import com.sysarix.kuasheng.router.PluginService;
import com.umeng.analytics.autotrack.ClickTracker;

import java.util.List;

public class DebugToolServiceImpl implements IDebugToolsService {

    /**
     * 开启调试工具的对话框
     */
    @Override
    public void showDebugToolsDialog(Activity activity) {
        List<DebugToolsUtil.DebugToolBean> debugToolsDatum = DebugToolsUtil.INSTANCE.getDebugToolsData();
        // The array is sized to the list so that label i and list entry i stay paired, and the
        // click handler depends on that pairing.
        final CharSequence[] items = new CharSequence[debugToolsDatum.size()];
        for (int i = 0; i < debugToolsDatum.size(); i++) {
            DebugToolsUtil.DebugToolBean toolBean = debugToolsDatum.get(i);
            // %s writes a null name or desc as the text "null", and the newline puts the
            // description on a second line under the name.
            items[i] = String.format("%s\n%s", toolBean.getName(), toolBean.getDesc());
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(R.string.title_debug_tools)
                .setItems(items, (dialogInterface, i) -> {
                    // i is the tapped row, and it maps back to the same entry because the labels
                    // were built in list order from this captured list.
                    DebugToolsUtil.DebugToolBean toolBean = debugToolsDatum.get(i);
                    toolBean.invoke(activity);
                    // Tracking runs after the tool, so a tool that throws leaves the click
                    // unrecorded.
                    ClickTracker.trackDialog(dialogInterface, i);
                })
                .show();
    }

    @Override
    public void startDeveloper(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, DeveloperActivity.class));
    }

    @Override
    public void insertClockData(int clockStatus, long clockTime, String clockMsg) {
        IUserService userService = PluginService.getService(IUserService.class);
        ClockBean clockBean = new ClockBean();
        clockBean.setClockStatus(clockStatus);
        clockBean.setClockTime(clockTime);
        clockBean.setClockMsg(clockMsg);
        // Name and number are read from the user service at insert time, so the caller never
        // supplies them.
        clockBean.setClockName(userService.getEmployeeName());
        clockBean.setClockNumber(userService.getEmployeeNumber());
        ClockManager.insertClock(clockBean);
    }

    @Override
    public void init(Context context) {

    }
}

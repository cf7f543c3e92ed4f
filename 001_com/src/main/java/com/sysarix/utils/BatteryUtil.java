package com.sysarix.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.sysarix.sdkcontext.AppContext;

/**
 * 当前电量百分比（字符串），读不到时为 ""。
 */
public class BatteryUtil {

    public String getBatteryPercent() {
        if (AppContext.getContext() == null) {
            return "";
        }
        Intent intent = AppContext.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent == null) {
            return "";
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return "";
        }
        return String.valueOf(level * 100 / scale);
    }
}

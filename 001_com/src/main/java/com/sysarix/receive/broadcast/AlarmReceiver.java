package com.sysarix.receive.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysarix.utils.LogUtil;

/**
 * 接收每 5 秒一次的 "LOCATION" 唤醒闹钟；闹钟唤醒设备，使定位 SDK 的定时任务在息屏时继续运行。
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("LOCATION".equals(intent.getAction())) {
            LogUtil.i("AlarmReceiver", "LOCATION alarm");
        }
    }
}

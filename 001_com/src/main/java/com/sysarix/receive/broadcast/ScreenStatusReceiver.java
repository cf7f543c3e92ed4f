package com.sysarix.receive.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 记录屏幕亮灭。
 */
public class ScreenStatusReceiver extends BroadcastReceiver {

    public static volatile boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            screenOn = true;
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            screenOn = false;
        }
    }
}

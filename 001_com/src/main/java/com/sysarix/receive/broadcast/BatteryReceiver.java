package com.sysarix.receive.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Caches the latest battery level as a whole-number percent string so other code can read it
 * without registering its own receiver.
 */
public class BatteryReceiver extends BroadcastReceiver {

    public static volatile String batteryPercent = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                int rawlevel = intent.getIntExtra("level", 0);
                int scale = intent.getIntExtra("scale", 100);
                // Scales the raw level to 0..100 with integer division, e.g. level 37 on scale 50
                // gives 74; a scale of 0 throws and is caught below.
                batteryPercent = Integer.toString(rawlevel * 100 / scale);
            }
        } catch (Exception e) {
            Log.e("BatteryReceiver", e.getMessage());
        }
    }
}

/*
 * Converts each battery broadcast's level and scale extras into a whole percentage and stores it
 * in the shared UserGolbal instance.
 */
package com.sysarix.kyemap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysarix.kyemap.common.UserGolbal;

//   接收电池电量变化
public class BatteryChangeBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        int level = intent.getIntExtra("level", 0);
        int scale = intent.getIntExtra("scale", 0);
        // For example, level 45 and scale 50 give 0.9, which becomes 90.
        float percent = ((float) level / (float) scale);
        int battery = (int) (percent * 100F);
        UserGolbal.getInstance().setBatteryLevelPercent(battery);   //0-100
    }
}

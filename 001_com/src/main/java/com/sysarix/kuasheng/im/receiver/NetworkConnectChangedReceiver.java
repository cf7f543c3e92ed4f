/*
 * Broadcast receiver that checks the application-wide context for connectivity and, only when none
 * is available, logs its own name and tells the Mars BaseEvent that the network changed; otherwise
 * it does nothing.
 */
package com.sysarix.kuasheng.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.NetworkUtils;
import com.tencent.mars.BaseEvent;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isAvailable(AppGlobals.get())) {
            KyLog.i("NetworkConnectChangedReceiver");
            BaseEvent.onNetworkChange();
        }
    }
}

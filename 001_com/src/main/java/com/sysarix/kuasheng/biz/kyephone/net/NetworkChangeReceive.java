/*
 * Broadcast receiver that, on each delivered broadcast, looks up the ConnectivityManager and
 * queries the active network info.
 */
package com.sysarix.kuasheng.biz.kyephone.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

public class NetworkChangeReceive extends BroadcastReceiver {

    private final static String TAG = "NetworkChangeReceive";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Uses the context passed to onReceive, since a receiver has no context of its own.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        connectivityManager.getActiveNetworkInfo();
    }
}

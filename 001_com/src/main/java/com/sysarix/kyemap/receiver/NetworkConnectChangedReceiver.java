/*
 * Handles connectivity-change broadcasts by asking ConnectivityManager for the active network and
 * recording in UserGolbal whether the WiFi or mobile flag is set, clearing both when nothing is
 * connected. Broadcasts with any other action are ignored.
 */
package com.sysarix.kyemap.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sysarix.kyemap.common.UserGolbal;
import com.sysarix.kyemap.utils.LogUtil;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    public final static String TAG = "TAG";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {

            // The broadcast only signals that something changed, so the current state is read from
            // the system service rather than from the intent extras.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
            //获取当前网络信息（包括Mobile,WIFI，3G, 2G）
            NetworkInfo activeInfo = cm.getActiveNetworkInfo();
            if (activeInfo != null) { // connect network

                // A network can be reported as active while it is still connecting, so both flags
                // are cleared and the method returns before the type checks.
                if (!activeInfo.isConnected()) { //有网络信息，但未连接
                    UserGolbal.getInstance().setWifi(false);
                    UserGolbal.getInstance().setMobile(false);

                    LogUtil.log( "\u5e7f\u64ad\u63a5\u53d7\u5f53\u524d\u6ca1\u6709WIFI,\u79fb\u52a8\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
                    return;
                }
                // Each branch sets one flag true and the other false, so the two never both stay
                // true; a connected type other than WiFi or mobile leaves the previous flags
                // unchanged.
                if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) { //连接WIFI
                    //WiFi网络
                    UserGolbal.getInstance().setMobile(false);
                    UserGolbal.getInstance().setWifi(true);

                    if (LogUtil.isDebug) {
                        LogUtil.log( "\u5e7f\u64ad\u63a5\u6536\u5f53\u524dWiFi\u8fde\u63a5\u53ef\u7528 ");
                    }
                } else if (activeInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    //MOBILE移动网络
                    UserGolbal.getInstance().setMobile(true);
                    UserGolbal.getInstance().setWifi(false);
                    LogUtil.log( "\u5e7f\u64ad\u63a5\u53d7\u5f53\u524d\u79fb\u52a8\u7f51\u7edc\u8fde\u63a5\u53ef\u7528 ");
                }
            } else {  //未启动网络
                UserGolbal.getInstance().setWifi(false);
                UserGolbal.getInstance().setMobile(false);
                LogUtil.log( "\u5e7f\u64ad\u63a5\u53d7\u5f53\u524d\u6ca1\u6709WIFI,\u79fb\u52a8\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc");
            }
        }

    }
}

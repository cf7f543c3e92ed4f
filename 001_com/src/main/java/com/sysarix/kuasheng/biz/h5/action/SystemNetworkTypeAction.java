/*
 * Reports the device's current network type to the page as a number. getActiveNetworkInfo asks
 * ConnectivityManager for the active network, and getNetType2 reduces it to its type, or -1 if
 * there is none. getNetType turns that value into a label. execute maps the label to 3, 2, 1 or 0
 * for the JsResult.
 */
package com.sysarix.kuasheng.biz.h5.action;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSONObject;
import com.sysarix.kuasheng.biz.h5.core.JsAction;
import com.sysarix.kuasheng.biz.h5.core.JsResult;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;

public class SystemNetworkTypeAction extends JsAction {

    @Override
    public void execute() {
        String netType = getNetType(AppGlobals.get());
        // "edge", the label for any other network type, hits no case and keeps 0. For example, an
        // ethernet connection of type 9 becomes "edge" and then 0.
        int type = 0;
        switch (netType) {
            case "wifi":
                type = 3;
                break;
            case "wwan":
                type = 2;
                break;
            case "fail":
                type = 1;
                break;
        }
        JsResult jsResult = JsResult.create(jsMessage);
        jsResult.setData(type);
        jsResult.setCode(0);
        mJsApi.callJS(JSONObject.toJSONString(jsResult));

    }

    public static String getNetType(Context context) {
        //wifi:WIFI, wwan:移动网络，fail:获取不到网络类型或者网络断开连接，edge:其他
        String netType = "wifi";
        int netStatus = getNetType2(context);
        if (netStatus < 0) {
            netType = "fail";
        } else if (netStatus == TYPE_WIFI) {
            netType = "wifi";
        } else if (netStatus == TYPE_MOBILE) {
            netType = "wwan";
        } else {
            netType = "edge";
        }
        return netType;
    }

    /**
     * These match ConnectivityManager.TYPE_WIFI (1) and TYPE_MOBILE (0), the values that
     * NetworkInfo.getType returns.
     */
    private static int TYPE_WIFI = 1;
    private static int TYPE_MOBILE = 0;

    /**
     * 获取网络状态：(-1 无网络 , 1 wifi, 0 移动网络)
     */
    public static int getNetType2(Context context) {
        int netType = -1;
        NetworkInfo activeNetInfo = getActiveNetworkInfo(context);
        if (activeNetInfo == null) {
            return netType;
        }
        netType = activeNetInfo.getType();
        return netType;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

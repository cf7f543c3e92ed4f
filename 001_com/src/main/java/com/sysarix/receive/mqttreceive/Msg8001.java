/*
 * Decides whether an upgrade command targets this install and, if so, sends a broadcast. When the
 * data map has no "boundleid", the target is the message number, which must equal
 * AppContext.getBaqNum() or "ALL". When it has one, the target is the channel id, which must equal
 * AppContext.getChannelId() or "ALL". Any exception is logged and swallowed.
 */
package com.sysarix.receive.mqttreceive;

import android.content.Intent;
import android.text.TextUtils;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;

import java.util.Map;

/**
 * 收到插件升级命令
 * 如果传了参数，不是升级插件，则不升级
 */
public class Msg8001 implements IMessage {

    public void onReceiveMessage(FrequencyBean bean, boolean isSend) {
        try {
            String baqNum = bean.getBaqNum();
            Map<String, Object> data = bean.getData();
            String boundleid = null;
            if (data != null) {
                // A non-String value throws ClassCastException here, which the outer catch logs.
                boundleid = (String) data.get("boundleid");
            }
            // Without a Context the broadcast can't be sent, so the method returns before any
            // matching.
            if (AppContext.getContext() == null) {
                return;
            }
            if (TextUtils.isEmpty(boundleid)) {
                if (!TextUtils.isEmpty(baqNum)) {
                    if (baqNum.equals(AppContext.getBaqNum()) || baqNum.equals("ALL")) {
                        sendUpgradeBroadCast();
                    } else {
                        LogUtil.i("Msg8001", "boundleid==null baqNum!=getBaqNum");
                    }
                } else {
                    LogUtil.i("Msg8001", "boundleid==null baqNum==null");
                }
            } else {
                // boundleid is non-empty here, so calling equals on it is safe even when
                // getChannelId() returns null.
                if (boundleid.equals(AppContext.getChannelId()) || boundleid.equals("ALL")) {
                    sendUpgradeBroadCast();
                } else {
                    LogUtil.i("Msg8001", "boundleid 不同");
                }
            }

        } catch (Exception e) {
            LogUtil.w("Msg8001", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 通知插件升级
     */
    private void sendUpgradeBroadCast() {
        // Receivers must filter on exactly this action string for the upgrade to be picked up.
        Intent myIntent = new Intent();
        myIntent.setAction("sendPluginUpdata");
        myIntent.putExtra("sendHostUpdata", "sendHostUpGrade");
        AppContext.getContext().sendBroadcast(myIntent);
    }
}

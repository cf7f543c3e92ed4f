package com.sysarix.receive.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.sysarix.locationkit.bean.message.SendPhoneState;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

/**
 * Reports each completed call to the server as one message with code 1101, carrying its start and
 * stop times in seconds.
 */
public class PhoneReceiver extends BroadcastReceiver {

    private static long startTime;
    private static long stopTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            TelephonyManager telephonyManager =
                    (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephonyManager.getCallState()) {
                case TelephonyManager.CALL_STATE_RINGING:
                    LogUtil.i("PhoneReceiver", "响铃");
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtil.i("PhoneReceiver", "接听");
                    startTime = TimeCenter.getCurrentTime();
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtil.i("PhoneReceiver", "挂断");
                    // A hang-up with no recorded off-hook moment (for example a missed incoming
                    // call) sends nothing.
                    if (startTime == 0) {
                        return;
                    }

                    // The times are static, so they persist between broadcasts; each broadcast
                    // gets a fresh receiver instance.
                    stopTime = TimeCenter.getCurrentTime();

                    SendPhoneState sendPhoneState = new SendPhoneState();
                    // Milliseconds are divided down to whole seconds, e.g. 1700000123456 becomes
                    // 1700000123.
                    sendPhoneState.setStartCallTime(startTime / 1000);
                    sendPhoneState.setStopCallTime(stopTime / 1000);
                    MQTTManager.getInstance().receiptMsg(AppContext.getBaqNum(),
                            1101, JsonUtil.toJson(sendPhoneState));
                    // Reset both times so the next idle state is not reported as a second call.
                    stopTime = 0;
                    startTime = 0;
                    break;
            }
        }
    }
}

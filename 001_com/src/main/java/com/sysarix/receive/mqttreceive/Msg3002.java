package com.sysarix.receive.mqttreceive;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive3002;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;

/**
 * 定位频率指令
 */

public class Msg3002 implements IMessage {
    private static final String TAG = Msg3002.class.getSimpleName();

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {


        try {
            // Logs the whole incoming bean before any checks are made.
            Log.e("onReceiveMessage3002", "json3002 = " + new Gson().toJson(frequencyBean));

            String baNum = frequencyBean.getBaqNum();

            if (!TextUtils.isEmpty(baNum) && !baNum.equals(AppContext.getBaqNum())) {
                LogUtil.e(TAG, "!TextUtils.isEmpty(baNum) && !baNum.equals(AppContext.getBaqNum()) = "+AppContext.getBaqNum());
                return;
            }


            int code = frequencyBean.getCode();
            String json = frequencyBean.getJson();
            // Reads the interval from the nested JSON string rather than from the data map.
            Receive3002 receive3002 = new Gson().fromJson(json, Receive3002.class);

            // The interval is accepted from 3 to 600000 inclusive, and success or failure is
            // reported back either way; no value is stored.
            if (receive3002.getIntervalTime() >= 3 &&
                    receive3002.getIntervalTime() <= 600000) {
                MQTTManager.getInstance().receiptMsg(baNum, code,
                        "定位频率设置成功");
                Log.e(TAG, "设置定位频率成功");
            } else {
                MQTTManager.getInstance().receiptMsg(baNum, code,
                        "定位频率设置失败，间隔时间不能小于三秒或大于十分钟");
                Log.e(TAG, "定位频率设置失败，间隔时间不能小于三秒或大于十分钟");
            }

        } catch (Exception e) {
            LogUtil.e(TAG, "error = " + e.getMessage());
        }

    }
}

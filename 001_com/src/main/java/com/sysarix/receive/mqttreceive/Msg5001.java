package com.sysarix.receive.mqttreceive;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive5001;
import com.sysarix.locationkit.bean.message.Send5001;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

/**
 * Answers a 5001 request for this device with a fixed reply whose code and size are both 0.
 */
public class Msg5001 implements IMessage {

    private static final String TAG = "Msg5001";

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {
        String baNum = frequencyBean.getBaqNum();

        if (baNum == null) {
            LogUtil.w(TAG, "baNum == null");
            return;
        }

        if (!baNum.equals(AppContext.getBaqNum())) {
            LogUtil.w(TAG, "!baNum.equals(AppContext.getBaqNum())");
            return;
        }

        String json = frequencyBean.getJson();

        if (json == null || json.equals("")) {
            LogUtil.w(TAG, "json == null || json.equals(\"\")");
            return;
        }

        // The parsed request is not used; the reply is the same whatever it contains.
        Receive5001 receive5001 = JsonUtil.toBean(json, Receive5001.class);

        Send5001 send5001 = new Send5001();
        send5001.setCode(0);
        send5001.setSize(0);
        MQTTManager.getInstance().receiptMsg(AppContext.getBaqNum(), 5001, JsonUtil.toJson(send5001));
    }
}

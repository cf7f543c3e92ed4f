package com.sysarix.receive.mqttreceive;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive4001;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

/**
 * Controls log writing for this device: mode 1 starts writing, 2 stops, 3 uploads the file, and
 * any other mode is ignored.
 */
public class Msg4001 implements IMessage {

    private static final String TAG = "Msg4001";

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {
        String baNum = frequencyBean.getBaqNum();

        if (baNum == null) {
            LogUtil.w(TAG, "baNum == null");
            return;
        }

        if (!baNum.equals(AppContext.getBaqNum())) {
            LogUtil.w(TAG, "!baNum.equals(AppContext.getBaqNum()");
            return;
        }

        String json = frequencyBean.getJson();

        if (json == null || json.equals("")) {
            LogUtil.w(TAG, "json == null || json.equals(\"\")");
            return;
        }

        // An empty payload or one that fails to parse leaves the current log state unchanged.
        Receive4001 receive4001 = JsonUtil.toBean(json, Receive4001.class);

        if (receive4001 == null) {
            return;
        }

        if (receive4001.getLogModel() == 1) {
            LogUtil.startWriteLog();
        } else if (receive4001.getLogModel() == 2) {
            LogUtil.stopWriteLog();
        } else if (receive4001.getLogModel() == 3) {
            LogUtil.uploadLogFile();
        }
    }
}

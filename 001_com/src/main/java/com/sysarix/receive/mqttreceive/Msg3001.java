package com.sysarix.receive.mqttreceive;

import android.text.TextUtils;

import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.SpUtil;
import com.sysarix.utils.TimeCenter;

import java.util.Map;

/**
 * 定位频率指令
 */

public class Msg3001 implements IMessage {

    private static final String TAG = Msg3001.class.getSimpleName();

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {

        try {
            String baNum = frequencyBean.getBaqNum();


            // An empty device number is accepted here, so a message without a target reaches every
            // device.
            if (!TextUtils.isEmpty(baNum) && !baNum.equals(AppContext.getBaqNum())) {
                LogUtil.w(TAG, "!TextUtils.isEmpty(baNum) && !baNum.equals(AppContext.getBaqNum())");
                return;
            }

            String startTime = frequencyBean.getStartTime();
            String endTime = frequencyBean.getEndTime();


            // Either time being missing or not numeric throws, and the message is dropped.
            long startTimeLong = Long.parseLong(startTime);
            long endTimeLong = Long.parseLong(endTime);

            long currentTime = TimeCenter.getCurrentTime();

            Map<String, Object> map = frequencyBean.getData();
            int code = frequencyBean.getCode();
            double frequency = (double) map.get("frequency");

            // Seconds are converted to milliseconds, e.g. 30.7 becomes 30000; the fraction is
            // dropped before multiplying.
            int f = ((int) frequency) * 1000;


            // Only public messages are checked against the time window and saved; others go
            // straight to the acknowledgement.
            if (isPublic) {
                if (currentTime < startTimeLong || currentTime > endTimeLong) {
                    return;
                }
                boolean flag = false;
                int  interval = SpUtil.getLocationInterval(AppContext.getContext());

                // An unchanged interval returns early, so no acknowledgement is sent.
                if (interval == f) {
                    flag = true;
                }

                if (flag) {
                    return;
                }
                SpUtil.saveLocationInterval(AppContext.getContext(), f);
            }


            // Acknowledges only when the value is strictly between 1 and 300 seconds; a value out
            // of range is still saved above.
            if (f > 1000 && f < 300000) {
                MQTTManager.getInstance().receiptMsg(baNum, code, "定位频率设置成功");
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }


    }
}

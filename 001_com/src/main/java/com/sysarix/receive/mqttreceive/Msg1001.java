package com.sysarix.receive.mqttreceive;

import android.text.TextUtils;
import android.util.Log;

import com.sysarix.business.afresh.MessageRetransmit;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.BatteryUtil;
import com.sysarix.utils.LogUtil;

import java.util.Map;

/**
 * Starts a retransmission of stored data from the given opTime, but only for this device and only
 * when the battery is above 20 percent.
 */
public class Msg1001 implements IMessage {

    private static final String TAG = Msg1001.class.getSimpleName();

    @Override
    public void onReceiveMessage(FrequencyBean frequencyBean, boolean isPublic) {
        Log.e("tag", "收到1001消息");

        try {
            String baNum = frequencyBean.getBaqNum();

            if (baNum == null) {
                LogUtil.w(TAG, "baNum == null");
                return;
            }

            if (!baNum.equals(AppContext.getBaqNum())) {
                LogUtil.w(TAG, "!baNum.equals(AppContext.getBaqNum())");
                return;
            }

            Map<String, Object> map = frequencyBean.getData();
            int code = frequencyBean.getCode();
            // JSON numbers arrive as double here; a missing key or a non-number value throws and
            // is caught below.
            double opTime = (double) map.get("opTime");
            long opTimeLong = new Double(opTime).longValue();

            // A zero opTime means no start point was given, so nothing is resent.
            if (opTimeLong == 0) {
                LogUtil.w(TAG, "opTimeLong == 0");
                return;
            }


            if (TextUtils.isEmpty(baNum)) {
                LogUtil.w(TAG, "数据重传.....设备号为空");
                return;
            }

            if (AppContext.getBaqNum().equals(baNum)) {
                String percent = new BatteryUtil().getBatteryPercent();
                LogUtil.i(TAG, "电量： " + percent);
                // Throws if no percent is available yet; the catch below then skips the
                // retransmission.
                int per = Integer.parseInt(percent);
                if (per > 20) {
                    // The acknowledgement is sent before retransmission starts.
                    MQTTManager.getInstance().receiptMsg(baNum, code, "正在执行重传,bqNum=" + baNum);
                    new MessageRetransmit().retransmitFromReceive(opTimeLong);
                } else {
                    LogUtil.i(TAG, "当前的电量过低小于20%：  " + per);
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e.getMessage());
        }
    }
}

package com.sysarix.receive.mqttreceive;

import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.locationkit.bean.FrequencyBean;
import com.sysarix.locationkit.bean.message.Receive6001;
import com.sysarix.locationkit.bean.message.Send6001;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.net.mqtt.IMessage;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

import java.util.List;

/**
 * Re-publishes up to locationCount stored locations for this device, then reports the list it
 * sent.
 */
public class Msg6001 implements IMessage {
    private static final String TAG = "Msg6001";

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

        Receive6001 receive6001 = JsonUtil.toBean(json,Receive6001.class);

        // Throws if the payload does not parse; nothing in this method catches it.
        int locationCount = receive6001.getLocationCount();

        if (locationCount < 1) {
            LogUtil.e(TAG,"locationCount < 1");
            return;
        }

        List<ReqLocationBean> locationBeanList = StoredProcedure
                .getInstance().selectLocationLimit(locationCount);

        if (locationBeanList == null || locationBeanList.size() == 0) {
            LogUtil.w(TAG,"locationBeanList== null || locationBeanList.size() == 0");
            return;
        }

        for (ReqLocationBean bean : locationBeanList) {
            // Each record is marked as supplement type 3 before publishing, and the report sent
            // below carries the same marked objects.
            bean.setIsSupplement(3);
            // Each location is published one at a time with retained set to false.
            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.location.topic",JsonUtil.toJson(bean),false);
        }
        Send6001 send6001 = new Send6001();
        send6001.setLocationBeanList(locationBeanList);

        MQTTManager.getInstance().receiptMsg(AppContext.getBaqNum(),6001,
                JsonUtil.toJson(send6001));

    }
}

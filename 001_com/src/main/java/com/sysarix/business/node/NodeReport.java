/*
 * Publishes node data as JSON to the business-info MQTT topic and returns whether the client was
 * connected.
 */
package com.sysarix.business.node;

import android.util.Log;

import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.utils.JsonUtil;

public class NodeReport {

    /**
     * SDK上报基础业务数据
     *
     * @param baqBusinessData
     * @param sdkBaqDeviceData
     */
    public boolean reportNode(BusinessInfoBean baqBusinessData, DeviceInfoBean sdkBaqDeviceData) {
        return sendBaqBusinessDataLocation(new NodeBean());
    }

    public boolean sendBaqBusinessDataLocation(NodeBean baqBusinessData) {
        // True only means publish was called while connected. When disconnected, nothing is sent
        // or queued and NodeJob records save state 2.
        if (MQTTManager.getInstance().isConnected()) {
            Log.e("NodeBean", JsonUtil.toJson(baqBusinessData));
            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.bizinfo.topic", JsonUtil.toJson(baqBusinessData), false);
            return true;
        } else {
            return false;
        }
    }

}

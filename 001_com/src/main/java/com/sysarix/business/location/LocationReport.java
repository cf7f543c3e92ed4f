/*
 * Publishes location data as JSON to the location MQTT topic and reports whether the client was
 * connected at the time of the call.
 */
package com.sysarix.business.location;

import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.net.mqtt.MQTTManager;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;

import java.util.LinkedList;

public class LocationReport {

    private static final String TAG = "LocationReport";

    /**
     * Needs cached node data and a non-empty list, and sends the whole list as one JSON array in a
     * single publish. Returns false on any missing input or when MQTT is disconnected, and nothing
     * is queued in that case.
     */
    public boolean reportLocationList(LinkedList<ReqLocationBean> arrayLocationData) {
        if (AppContext.getBaqBusinessData() == null) {
            LogUtil.i(TAG, "节点为空");
            return false;
        }
        if (arrayLocationData == null || arrayLocationData.size() == 0) {
            LogUtil.i(TAG, "定位数据为空");
            return false;
        }
        if (MQTTManager.getInstance().isConnected()) {
            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.location.topic", JsonUtil.toJson(arrayLocationData), false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike the list variant, this does not require cached node data. True only means publish was
     * called while connected; the publish result itself is not checked.
     */
    public boolean reportLocation(ReqLocationBean locationBean) {
        if (locationBean == null) {
            LogUtil.d(TAG, "定位数据为空");
            return false;
        }
        if (MQTTManager.getInstance().isConnected()) {
            LogUtil.e("ReqLocationBean", JsonUtil.toJson(locationBean));
            MQTTManager.getInstance().publish("tra.map.cloud.mqtt.bq.location.topic", JsonUtil.toJson(locationBean), false);
            return true;
        } else {
            return false;
        }
    }
}

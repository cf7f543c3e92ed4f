/*
 * Writes node records through StoredProcedure. It can insert a business-info row built from pushed
 * node data, a device-info row tied to a given node id, or a combined NodeBean, and it updates
 * save states on existing rows. The business-info insert also refreshes AppContext's max node id,
 * which location records use to point at their node. That generated id is the value
 * insertDeviceInfoData expects as nodeId. The builders here mirror those in NodeJob, so field
 * choices such as the save-time fallback should change in both places.
 */
package com.sysarix.business.node;

import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.sysarix.db.procedure.StoredProcedure;
import com.sysarix.locationkit.bean.BaqBusinessData;
import com.sysarix.locationkit.bean.table.BusinessInfoBean;
import com.sysarix.locationkit.bean.table.DeviceInfoBean;
import com.sysarix.locationkit.bean.table.NodeBean;
import com.sysarix.locationkit.location.LocationCatch;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.BatteryUtil;
import com.sysarix.utils.JsonUtil;
import com.sysarix.utils.LogUtil;
import com.sysarix.utils.TimeCenter;

public class NodeSave {

    private static final String TAG = "NodeCache";

    /**
     * 缓存数据
     *
     * @param baqBusinessData
     * @return
     */
    public BusinessInfoBean insertBaqBusinessData(BaqBusinessData baqBusinessData) {
        // Null input returns null without touching the database or the max node id.
        if (baqBusinessData == null) {
            LogUtil.w(TAG, "insertBaqBusinessData()   baqBusinessData == null");
            return null;
        }

        String jsonBaqBusinessData = JsonUtil.toJson(baqBusinessData);
        BusinessInfoBean businessInfoBean = JsonUtil.toBean(jsonBaqBusinessData, BusinessInfoBean.class);
        AMapLocation mapLocation = LocationCatch.getInstance().getLocation();
        // Coordinates are taken only from a cached fix with error code 0.
        if (mapLocation != null && mapLocation.getErrorCode() == 0) {
            businessInfoBean.setLatitude(mapLocation.getLatitude());
            businessInfoBean.setLongitude(mapLocation.getLongitude());
        }
        businessInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
        businessInfoBean.setJobNum(AppContext.getJobNum());
        businessInfoBean.setIsSupplement(0);
        businessInfoBean.setSaveState(0);
        businessInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? baqBusinessData.getOpTime() : TimeCenter.getCurrentTime());

        BusinessInfoBean inserTrackBusinessData = StoredProcedure.getInstance().insertTrackBusinessData(businessInfoBean);
        // Any non-null insert result updates the max node id, including a generated id of 0;
        // NodeJob's path skips 0.
        if (inserTrackBusinessData != null) {
            AppContext.setMaxNodeId(inserTrackBusinessData.getGeneratedId());
        }
        return inserTrackBusinessData;
    }

    /**
     * 插入设备信息
     *
     * @param baqBusinessData
     * @return
     */
    public DeviceInfoBean insertDeviceInfoData(BaqBusinessData baqBusinessData, int nodeId) {
        if (baqBusinessData == null) {
            LogUtil.w(TAG, "insertDeviceInfoData()   baqBusinessData == null");
            return null;
        }
        DeviceInfoBean inserDeviceInfoData = null;
        BatteryUtil batteryUtil = new BatteryUtil();
        String jsonBaqBusinessData = JsonUtil.toJson(baqBusinessData);
        // A nodeId of 0 means no node row, so nothing is inserted and null is returned.
        if (nodeId != 0) {
            DeviceInfoBean deviceInfoBean = JsonUtil.toBean(jsonBaqBusinessData, DeviceInfoBean.class);
            deviceInfoBean.setSdkVersion("2.0.0.202006021200");
            deviceInfoBean.setSystemVersion(Build.VERSION.RELEASE);
            deviceInfoBean.setModel(Build.MODEL);
            deviceInfoBean.setBattery(batteryUtil.getBatteryPercent());
            deviceInfoBean.setBaqNum(AppContext.getBaqNumJobNum());
            deviceInfoBean.setNodeId(nodeId);
            deviceInfoBean.setIsSupplement(0);
            deviceInfoBean.setSaveState(0);
            deviceInfoBean.setSaveTime(TimeCenter.getCurrentTime() == 0 ? baqBusinessData.getOpTime() : TimeCenter.getCurrentTime());
            deviceInfoBean.setBoundleid(AppContext.getChannelId());
            // Device rows go through the same insertTrackBusinessData call as business rows.
            inserDeviceInfoData = StoredProcedure.getInstance().insertTrackBusinessData(deviceInfoBean);
        }
        return inserDeviceInfoData;
    }

    /**
     * 修改节点数据
     *
     * @param trackBusinessData
     * @param status
     */
    public void updateTrackBusinessData(BusinessInfoBean trackBusinessData, int status) {
        // Sets the state on the caller's bean before writing it back, so the bean and the row
        // agree afterwards; updateDeviceInfoData follows the same order.
        trackBusinessData.setSaveState(status);
        StoredProcedure.getInstance().updateTrackBusinessData(trackBusinessData);
    }

    /**
     * 修改设备信息
     *
     * @param deviceInfoData
     * @param status
     */
    public void updateDeviceInfoData(DeviceInfoBean deviceInfoData, int status) {
        deviceInfoData.setSaveState(status);
        StoredProcedure.getInstance().updateDeviceInfoData(deviceInfoData);
    }

    public NodeBean insertNodeBean(NodeBean insertNodeBean) {
        if (insertNodeBean == null) {
            LogUtil.w(TAG, "insertNodeBean()   insertNodeBean == null");
            return null;
        }
        // Returns the stored bean; NodeJob reads its generated id to update the max node id.
        return StoredProcedure.getInstance().insertTrackBusinessData(insertNodeBean);
    }

}

/*
 * Turns the latest map location into a ReqLocationBean ready for upload and storage, or returns
 * null when there is no device and job identifier or no location.
 */
package com.sysarix.business.location;

import com.amap.api.location.AMapLocation;
import com.sysarix.locationkit.bean.table.ReqLocationBean;
import com.sysarix.sdkcontext.AppContext;
import com.sysarix.utils.TimeCenter;

public class LocationFilter {

    public ReqLocationBean filterLocation(AMapLocation mapLocation) {
        String baqNumJobNum = AppContext.getBaqNumJobNum();
        // Both guards return null, which LocationTimerJob treats as nothing to send and completes.
        if (baqNumJobNum == null) {
            return null;
        }
        if (mapLocation == null) {
            return null;
        }
        final ReqLocationBean reqLocationBean = new ReqLocationBean();
        reqLocationBean.setBaqNum(baqNumJobNum);
        reqLocationBean.setBearing(mapLocation.getBearing());
        reqLocationBean.setLocationAccuracy(mapLocation.getTrustedLevel());
        reqLocationBean.setSpeed(mapLocation.getSpeed());
        reqLocationBean.setLocationType(mapLocation.getLocationType());
        reqLocationBean.setLatitude(mapLocation.getLatitude());
        reqLocationBean.setLongitude(mapLocation.getLongitude());
        // Location time is stored in seconds, while saveTime below keeps TimeCenter's undivided
        // value.
        reqLocationBean.setLocationTime(TimeCenter.getCurrentTime() / 1000);
        // bdStatus is 1 only when the map SDK reported error code 0, otherwise 0.
        reqLocationBean.setBdStatus(mapLocation.getErrorCode() == 0 ? 1 : 0);
        // 0 marks a fresh record. LocationTimerJob later sets 1 after a publish, or 2 when MQTT
        // was not connected.
        reqLocationBean.setSaveState(0);
        reqLocationBean.setSign(AppContext.getSign());
        reqLocationBean.setSaveTime(TimeCenter.getCurrentTime());
        // Links the fix to the last node id stored by NodeJob or NodeSave.
        reqLocationBean.setNodeId(AppContext.getMaxNodeId());
        return reqLocationBean;
    }

}

/*
 * Carries location updates from the SDK listener into the shared SDKLogicProject. The six-argument
 * callback copies position, time, bearing and speed into package-private fields, which the
 * periodic upload and the service binding read later.
 */
package com.sysarix.kyemap.projectmodel;

import com.sysarix.kyemap.sdkcallback.OnSecondSDKLanLongListener;
import com.sysarix.kyemap.utils.DateUtils;
import com.sysarix.kyemap.utils.LogUtil;

/**
 * 接收SDK经纬度回调，保存到SDKLogicProject
 */

class LocationCallback implements OnSecondSDKLanLongListener {
    final SDKLogicProject project;

    LocationCallback(SDKLogicProject project) {
        this.project = project;
    }


    /**
     * Each call overwrites the previous fix, so later readers always see whichever fix arrived
     * most recently.
     */
    @Override
    public void onLocationChanged(double longitude, double latitude, long locationTime, float bearing, float speed, String kindOfGetMode) {
        project.longitude = longitude;
        project.latitude = latitude;
        project.locationTime = locationTime;
        project.speed = speed;
        project.bearing = bearing;
        LogUtil.print("广播接收获取MyTestService2的经纬度回调 " + longitude + " " + latitude + " " + DateUtils.formatMillis(locationTime, "yyyy-MM-dd HH:mm:ss") + " " + bearing + " " + speed+kindOfGetMode);
    }

    @Override
    public void onLocationChanged(double longitude, double latitude, long locationTime, String kindOfGetMode) {

    }
}

/*
 * Builds preset LocationSetting and LocationMode objects; any option not set here keeps the
 * default of the newly created object.
 */
package com.sysarix.api.impl;

import com.sysarix.locationkit.bean.LocationMode;
import com.sysarix.locationkit.bean.LocationSetting;

public class SettingFactory {

    public static LocationSetting getSetting301() {
        LocationSetting locationSetting = new LocationSetting();
        locationSetting.setKyeMapLocationPurpose(LocationSetting.KyeMapLocationPurpose.Auto);
        locationSetting.setAutoAdjust(true);
        locationSetting.setBackGround(true);
        // 1000 * 60 = 60,000 ms, a one-minute interval; the catch duration is 5,000 ms.
        locationSetting.setInterval(1000 * 60);
        locationSetting.setCatchDuration(1000 * 5);
        return locationSetting;
    }

    /**
     * With channel id "301", the enabled job center makes LocationSDK register only the statistics
     * timer, and MQTT off makes initMode call stopMqttReport.
     */
    public static LocationMode getMode301() {
        LocationMode locationMode = new LocationMode();
        locationMode.setMqtt(false);
        locationMode.setPersonLocationUP(false);
        locationMode.setDatabase(true);
        locationMode.setJobCenter(true);
        return locationMode;
    }
}

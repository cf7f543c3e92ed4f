package com.torrelia.im.module.location;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationManager {
    public final Object lock = new Object();
    public LocationClient locationClient;
    public LocationClientOption locationOption;

    public LocationManager(Context context) {
        locationClient = new LocationClient(context);
    }

    public LocationClientOption getOption() {
        if (locationOption == null) {
            locationOption = new LocationClientOption();
        }
        return locationOption;
    }
}

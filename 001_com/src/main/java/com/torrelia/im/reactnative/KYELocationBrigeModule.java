/*
 * Starts device location tracking on request from JavaScript, after making sure both fine and
 * coarse location permissions are held. Each location fix delivered by KyeLocation's listener is
 * turned into a map of latitude and longitude strings. That map is emitted as a "location" device
 * event, so results reach JavaScript through an event listener rather than a callback.
 */
package com.torrelia.im.reactnative;

import android.Manifest;
import android.app.Activity;

import com.baidu.location.BDLocation;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.torrelia.im.module.location.KyeLocation;
import com.torrelia.im.module.location.LocationListener;
import com.sysarix.lib.util.LogUtil;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 定位
 */
public class KYELocationBrigeModule extends ReactContextBaseJavaModule {
    private final static String TAG = "KYELocationBrigeModule";
    private ReactApplicationContext mContext;

    public KYELocationBrigeModule(ReactApplicationContext context) {
        super(context);
        mContext = context;
    }

    @Override
    public String getName() {
        return "KYELocationBrigeModule";
    }

    @ReactMethod
    public void locationStart() {
        Activity activity = mContext.getCurrentActivity();
        // Both permissions must already be granted. Otherwise they are requested under code 102
        // and tracking does not start until JavaScript calls again.
        if (!EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            EasyPermissions.requestPermissions(activity, "请检查定位权限是否打开", 102,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            return;
        }
        KyeLocation.INSTANCE.locationStart(new LocationListener() {
            @Override
            public void onLocation(BDLocation bdLocation) {
                callBack(bdLocation);
            }
        }, false);
    }

    /**
     * Runs for every fix the listener receives, emitting one "location" event per fix. Coordinates
     * are sent as strings; a latitude of 31.2 is sent as "31.2".
     */
    public void callBack(BDLocation bdLocation) {
        LogUtil.d("location", bdLocation.getLongitude() + "==" + bdLocation.getLatitude());
        WritableMap map = Arguments.createMap();
        map.putString("latitude", String.valueOf(bdLocation.getLatitude()));
        map.putString("longitude", String.valueOf(bdLocation.getLongitude()));
        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("location", map);
    }
}

/*
 * Declares a JS module named "KYEMapBriger" with entry points for place and address search, nearby
 * search, forward and reverse geocoding, showing a location, navigation and routing; the
 * constructor runs ARouter injection on the instance.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;

public class KYEMapBriger extends ReactContextBaseJavaModule {

    private static final String TAG = "KYEMapBriger";

    public KYEMapBriger(ReactApplicationContext reactContext) {
        super(reactContext);
        ARouter.getInstance().inject(this);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void startPoiSearch(String locationName, String cityCode, Callback callback) {
    }

    @ReactMethod
    public void startAdressSearchV2(String locationName, String cityCode, Callback callback) {
    }

    @ReactMethod
    public void startAdressSearch(String cityCode, String adCode, Callback callback) {
    }


    /**
     * jsonData arrives from JS as an object, read as a ReadableMap, while radius and adCode come
     * as strings.
     */
    @ReactMethod
    public void startNearbySearch(ReadableMap jsonData, String radius, String adCode, Callback callback) {
    }

    @ReactMethod
    public void reverseGeoCode(String latitude, String longitude, Callback callback) {
    }

    /**
     * Takes no callback, so JS gets no result from this call; goToNavigation is the same.
     */
    @ReactMethod
    public void showLocation(String address, String lat, String lng, String locationName) {
    }

    @ReactMethod
    public void startGeoCode(String geoCodeName, String geoCodeCity, String mode, Callback callback) {
    }


    /**
     * 高德地图导航页面
     *
     * @param lat 纬度
     * @param lng 经度
     */
    @ReactMethod
    public void goToNavigation(String lat, String lng) {
    }

    /**
     * slt and elt are JS objects passed as ReadableMaps; type is a string.
     */
    @ReactMethod
    public void startRoute(ReadableMap slt, ReadableMap elt, String type, Callback callback) {
    }
}

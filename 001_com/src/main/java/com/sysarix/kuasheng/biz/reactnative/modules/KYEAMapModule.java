/*
 * Declares a JS-callable native module named "KYEAMapModule" with entry points for starting
 * location, fetching a location, turning coordinates into an address and searching points of
 * interest; all but locationAMapStart take a callback.
 */
package com.sysarix.kuasheng.biz.reactnative.modules;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class KYEAMapModule extends ReactContextBaseJavaModule {


    public KYEAMapModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KYEAMapModule";
    }

    /**
     * 开启定位
     */
    @ReactMethod
    public void locationAMapStart() {

    }

    /**
     * 高德地图定位
     *
     * @param value
     * @param callback
     */
    @ReactMethod
    public void getAMapLocation(String value, Callback callback) {


    }

    /**
     * 根据位置坐标 获得地址
     *
     * @param latitude  纬度
     * @param longitude 经度
     * @param callback
     */
    @ReactMethod
    public void getAMapAddress(String latitude, String longitude, Callback callback) {
    }



    @ReactMethod
    public void getAMapPOI(String locationValue, Callback callback) {


    }



    /**
     * Takes numeric coordinates, unlike the JS entry points above, which receive them as strings.
     */
    private void callBack(double latitude, double longitude) {
    }

}

/*
 * Wraps one static AMap location client and caches the last location it delivers. init must run
 * first to build and configure the client. getLocation then answers from the cached location, or
 * hands off to getCurrentLocation when nothing is cached. getCurrentLocation starts the client,
 * and its first non-null callback stops the client, stores the location and notifies the listener.
 * destroy releases the client but leaves the cached location in place, so getLocation keeps
 * returning it.
 */
package com.sysarix.kuasheng.func.map.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

/**
 * 定位管理类
 */
public class AMapLocationUtil {

    /**
     * Written only in the location callback and never cleared. Once it is set, getLocation answers
     * from it without starting the client.
     */
    private static AMapLocation mLocation;
    private static AMapLocationClient mLocationClient;

    /**
     * 初始化
     */
    public static void init(Context context) {
        // Only a call with no live client builds it; later calls keep that context and options.
        if (mLocationClient == null) {
            // If the constructor throws, the client stays null, and getCurrentLocation then
            // returns without doing anything until an init call succeeds.
            try {
                mLocationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Continuous mode with a 1000 ms interval is configured, but the callback in
            // getCurrentLocation stops the client after the first fix.
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //返回地址信息
            mLocationOption.setNeedAddress(true);
            //设置是否单次定位
            mLocationOption.setOnceLocation(false);
            //设置是否主动刷新WiFi
            mLocationOption.setWifiActiveScan(true);
            //设置是否允许模拟位置
            mLocationOption.setMockEnable(false);
            //设置定位间隔
            mLocationOption.setInterval(1000);
            //设置网络请求超时时间
            mLocationOption.setHttpTimeOut(20000);
            //设置是否等待设备wifi刷新
            mLocationOption.setOnceLocationLatest(true);
            //设置是否使用缓存定位
            mLocationOption.setLocationCacheEnable(false);

            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 获取位置信息
     */
    public static void getLocation(MyLocationListener locationListener) {
        if (mLocation == null) {
            getCurrentLocation(locationListener);
        } else {
            locationListener.onLocationListener(mLocation);
        }
    }

    /**
     * Returns silently when no client exists, and in that case the listener is never called.
     */
    public static void getCurrentLocation(MyLocationListener locationListener) {
        if (mLocationClient == null) {
            return;
        }
        // 位置改变
        mLocationClient.setLocationListener((location) -> {
            // Null callbacks are ignored, so the client keeps updating until a non-null location
            // arrives.
            if (location != null) {
                // Stopping here turns each call into a one-shot request despite the continuous
                // option.
                mLocationClient.stopLocation();
                mLocation = location;
                locationListener.onLocationListener(mLocation);
            }
        });
        mLocationClient.startLocation();
    }

    //销毁定位客户端
    public static void destroy() {
        // The client reference is cleared after onDestroy, so a later init rebuilds it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}

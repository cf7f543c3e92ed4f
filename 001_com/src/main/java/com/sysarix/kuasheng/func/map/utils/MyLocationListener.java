/*
 * Callback through which AMapLocationUtil hands a cached or freshly received location to its
 * caller.
 */
package com.sysarix.kuasheng.func.map.utils;

import com.amap.api.location.AMapLocation;

/**
 * 定位回调的监听器
 */
public interface MyLocationListener {
    void onLocationListener(AMapLocation aMapLocation);
}

/*
 * Callback contract for delivering AMap fixes from single, repeatable and continuous location
 * requests.
 */
package com.sysarix.locationkit.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {

    /**
     * 只请求一次定位的定位结果
     * */
    void callbackOnce(AMapLocation aMapLocation);

    /**
     * 可以多次请求定位的定位结果
     * */
    void callbackMultiple(AMapLocation aMapLocation);

    /**
     * 持续定位的定位结果
     * */
    void callbackContinuous(AMapLocation aMapLocation);


}

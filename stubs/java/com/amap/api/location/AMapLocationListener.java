// Stand-in for the AMap (Gaode) SDK AMapLocationListener (not served on Maven Central), only the members the app calls.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}

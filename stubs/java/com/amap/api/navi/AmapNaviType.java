// Stand-in for the AMap (Gaode) SDK AmapNaviType (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER, WALK, RIDE, MOTORCYCLE
}

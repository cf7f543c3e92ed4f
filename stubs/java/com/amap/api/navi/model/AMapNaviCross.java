// Stand-in for the AMap (Gaode) SDK AMapNaviCross (not served on Maven Central), only the members the app calls.
package com.amap.api.navi.model;

public class AMapNaviCross {
}

// Stand-in for the AMap (Gaode) SDK AMapNaviRouteNotifyData (not served on Maven Central), only the members the app calls.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}

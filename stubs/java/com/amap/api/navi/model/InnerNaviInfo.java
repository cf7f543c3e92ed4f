// Stand-in for the AMap (Gaode) SDK InnerNaviInfo (not served on Maven Central), only the members the app calls.
package com.amap.api.navi.model;

public class InnerNaviInfo {
}

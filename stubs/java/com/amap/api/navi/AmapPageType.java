// Stand-in for the AMap (Gaode) SDK AmapPageType (not served on Maven Central), only the members the app calls.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE, NAVI
}

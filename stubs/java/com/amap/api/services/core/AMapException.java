// Stand-in for the AMap (Gaode) SDK AMapException (not served on Maven Central), only the members the app calls.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}

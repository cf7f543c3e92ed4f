// Stand-in for the AMap (Gaode) SDK AMapLocation (not served on Maven Central), only the members the app calls.
package com.amap.api.location;

public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;

    private int errorCode;
    private double latitude;
    private double longitude;

    public int getErrorCode() {
        return errorCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

/*
 * Keeps the last known latitude and longitude in static fields shared across the process, read and
 * written through static accessors.
 */
package com.sysarix.kuasheng.func.map;

/**
 * 定位常量
 */
public class LocationConst {
    /**
     * Lies outside every valid degree range, so it cannot be mistaken for a real fix.
     */
    private static final double INT_LATITUDE_LONGITUDE = -10000.0;

    /**
     * 纬度（用该值表示未获得过定位）
     */
    private static double mLatitude = INT_LATITUDE_LONGITUDE;

    /**
     * 经度（用该值表示未获得过定位）
     */
    private static double mLongitude = INT_LATITUDE_LONGITUDE;

    public static double getLatitude() {
        return mLatitude;
    }

    public static void setLatitude(double mLatitude) {
        LocationConst.mLatitude = mLatitude;
    }

    public static double getLongitude() {
        return mLongitude;
    }

    public static void setLongitude(double mLongitude) {
        LocationConst.mLongitude = mLongitude;
    }
}

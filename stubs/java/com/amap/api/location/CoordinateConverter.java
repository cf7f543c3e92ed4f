// Stand-in for the AMap (Gaode) SDK CoordinateConverter (not served on Maven Central), only the members the app calls.
package com.amap.api.location;

public class CoordinateConverter {
    /** AMap data covers China: latitude 3.86..53.55, longitude 73.66..135.05. */
    public static boolean isAMapDataAvailable(double latitude, double longitude) {
        return latitude >= 3.86 && latitude <= 53.55 && longitude >= 73.66 && longitude <= 135.05;
    }
}

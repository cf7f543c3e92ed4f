/*
 * Receives the coordinates and time of a location fix that came back without error.
 */
package com.sysarix.api.abs;

public interface LocationReportCallback {
    /*

    纬度、经度、定位时间
     */
    void onLocationReportSuccess(double latitude, double longitude,long time);
}

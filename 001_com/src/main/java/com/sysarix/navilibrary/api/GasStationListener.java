/*
 * Callback reporting the stations found for one route section, with its start point, distance,
 * section number and points, or an error message and code.
 */
package com.sysarix.navilibrary.api;

import com.amap.api.services.core.LatLonPoint;
import com.sysarix.navilibrary.bean.LocationInfo;

import java.util.List;

public interface GasStationListener {
    void gasStationSuccess(List<LocationInfo> stationInfoList, double startLon, double startLat, double endDistance, int sectionNum, List<LatLonPoint> sectionLine);

    void gasStationFail(String errorMsg, int errorCode);

}

// Stand-in for the AMap (Gaode) SDK AMapNaviPath (not served on Maven Central), only the members the app calls.
package com.amap.api.navi.model;

import java.util.List;

public class AMapNaviPath {
    private int allLength;
    private int allTime;
    private List<NaviLatLng> coordList;
    private NaviLatLng startPoint;
    private NaviLatLng endPoint;
    private List<AMapNaviForbiddenInfo> forbiddenInfos;
    private List<AMapNaviLimitInfo> limitInfos;

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public NaviLatLng getStartPoint() {
        return startPoint;
    }

    public NaviLatLng getEndPoint() {
        return endPoint;
    }

    public List<AMapNaviForbiddenInfo> getForbiddenInfos() {
        return forbiddenInfos;
    }

    public List<AMapNaviLimitInfo> getLimitInfos() {
        return limitInfos;
    }
}

// Stand-in for the AMap (Gaode) SDK RoutePOIItem (not served on Maven Central), only the members the app calls.
package com.amap.api.services.routepoisearch;

import com.amap.api.services.core.LatLonPoint;

public class RoutePOIItem {
    private String title;
    private LatLonPoint point;
    private float distance;

    public String getTitle() {
        return title;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public float getDistance() {
        return distance;
    }
}

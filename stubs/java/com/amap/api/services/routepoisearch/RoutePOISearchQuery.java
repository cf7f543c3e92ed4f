// Stand-in for the AMap (Gaode) SDK RoutePOISearchQuery (not served on Maven Central), only the members the app calls.
package com.amap.api.services.routepoisearch;

import com.amap.api.services.core.LatLonPoint;
import java.util.List;

public class RoutePOISearchQuery {
    private final List<LatLonPoint> polylines;
    private final RoutePOISearch.RoutePOISearchType searchType;
    private final int range;

    public RoutePOISearchQuery(List<LatLonPoint> polylines, RoutePOISearch.RoutePOISearchType searchType, int range) {
        this.polylines = polylines;
        this.searchType = searchType;
        this.range = range;
    }

    public List<LatLonPoint> getPolylines() {
        return polylines;
    }
}

package com.sysarix.navilibrary.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.List;

/**
 * A planned truck route drawn on the map: the selected route as a coloured line, the other one
 * grey. addToMap replaces the lines this overlay drew before.
 */
public class TruckRouteColorfulOverLay extends RouteOverlay {
    private final List<LatLng> latLngs;
    private final List<LatLonPoint> throughPointList;
    private boolean isColorfulline = true;

    public TruckRouteColorfulOverLay(Context context, AMap amap, List<LatLng> latLngs, LatLonPoint start,
                                     LatLonPoint end, List<LatLonPoint> throughPointList) {
        super(context);
        this.mAMap = amap;
        this.latLngs = latLngs;
        this.throughPointList = throughPointList;
        this.startPoint = new LatLng(start.getLatitude(), start.getLongitude());
        this.endPoint = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void setIsColorfulline(boolean isColorfulline) {
        this.isColorfulline = isColorfulline;
    }

    public void addToMap() {
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
        PolylineOptions options = new PolylineOptions()
                .addAll(latLngs)
                .width(getRouteWidth())
                .color(isColorfulline ? Color.parseColor("#2E86FF") : Color.parseColor("#A8B4C8"));
        addPolyLine(options);
    }
}

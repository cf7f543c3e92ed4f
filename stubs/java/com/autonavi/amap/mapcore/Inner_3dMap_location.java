// Stand-in for the AMap 3D map SDK's Inner_3dMap_location (only in com.amap.api:3dmap <= 8.0.0, which clashes with
// navi-3dmap): the map's own my-location fix, a Location with its city.
package com.autonavi.amap.mapcore;

import android.location.Location;

public class Inner_3dMap_location extends Location {
    private String city = "";

    public Inner_3dMap_location(Location location) {
        super(location);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }
}

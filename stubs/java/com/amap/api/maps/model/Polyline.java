// Stand-in for the AMap (Gaode) SDK Polyline (not served on Maven Central), only the members the app calls.
package com.amap.api.maps.model;

public class Polyline {
    private final PolylineOptions options;
    private boolean removed;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }
}

// Stand-in for the AMap (Gaode) SDK Marker (not served on Maven Central), only the members the app calls.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }
}

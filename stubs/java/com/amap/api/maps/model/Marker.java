// Stand-in for the AMap (Gaode) SDK Marker (not served on Maven Central), only the members the app calls.
package com.amap.api.maps.model;

public class Marker {
    private final MarkerOptions options;
    private boolean removed;
    private int pixelX = -1;
    private int pixelY = -1;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void remove() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    /** Pins the marker to a screen point, so it stays there while the map moves. */
    public void setPositionByPixels(int x, int y) {
        this.pixelX = x;
        this.pixelY = y;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}

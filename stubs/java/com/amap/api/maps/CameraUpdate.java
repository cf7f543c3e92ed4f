// Stand-in for the AMap (Gaode) SDK CameraUpdate (not served on Maven Central), only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLngBounds bounds;
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
        this.target = null;
        this.zoom = -1;
    }

    CameraUpdate(LatLng target, float zoom) {
        this.bounds = null;
        this.target = target;
        this.zoom = zoom;
    }
}

// Stand-in for the AMap (Gaode) SDK CameraUpdate (not served on Maven Central), only the members the app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdate {
    final LatLngBounds bounds;

    CameraUpdate(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}

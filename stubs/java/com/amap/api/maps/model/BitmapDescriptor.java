// Stand-in for the AMap (Gaode) SDK BitmapDescriptor (not served on Maven Central), only the members the app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.bitmap = null;
        this.resourceId = resourceId;
    }
}

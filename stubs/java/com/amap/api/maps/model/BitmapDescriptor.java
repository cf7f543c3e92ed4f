// Stand-in for the AMap (Gaode) SDK BitmapDescriptor (not served on Maven Central), only the members the app calls.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

package com.sysarix.kuasheng.func.album.camerax;

import android.content.Context;
import android.widget.ImageView;

/**
 * Lets the album camera load images without depending on one image loading library.
 */
public interface CameraImageEngine {
    /**
     * load image
     *
     * @param context   Context.
     * @param url       image url.
     * @param imageView imageView.
     */
    void loadImage(Context context, String url, ImageView imageView);
}

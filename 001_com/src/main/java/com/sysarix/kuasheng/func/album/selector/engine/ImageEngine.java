package com.sysarix.kuasheng.func.album.selector.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the selector's pictures.
 */
public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}

// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.request;

import android.graphics.Bitmap;

import me.panpf.sketch.decode.ImageAttrs;

public class LoadResult {
    private final Bitmap bitmap;
    private final ImageFrom imageFrom;
    private final ImageAttrs imageAttrs;

    public LoadResult(Bitmap bitmap, ImageFrom imageFrom, ImageAttrs imageAttrs) {
        this.bitmap = bitmap;
        this.imageFrom = imageFrom;
        this.imageAttrs = imageAttrs;
    }

    public Bitmap getBitmap() { return bitmap; }
    public ImageFrom getImageFrom() { return imageFrom; }
    public ImageAttrs getImageAttrs() { return imageAttrs; }
}

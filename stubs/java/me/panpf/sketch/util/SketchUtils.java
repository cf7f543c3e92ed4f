// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public class SketchUtils {
    /** The innermost top drawable: the last layer of a layered drawable, else the drawable itself. */
    public static Drawable getLastDrawable(Drawable drawable) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) drawable;
            int count = layer.getNumberOfLayers();
            return count > 0 ? getLastDrawable(layer.getDrawable(count - 1)) : null;
        }
        return drawable;
    }
}

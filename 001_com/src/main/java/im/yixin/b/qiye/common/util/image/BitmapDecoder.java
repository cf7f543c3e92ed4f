package im.yixin.b.qiye.common.util.image;

import android.graphics.BitmapFactory;

/**
 * Reads a picture file's size without decoding its pixels.
 */
public class BitmapDecoder {
    /** width and height in pixels, {0, 0} when the file is no picture */
    public static int[] decodeBound(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}

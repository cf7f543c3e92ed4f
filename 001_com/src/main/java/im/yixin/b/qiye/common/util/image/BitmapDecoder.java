package im.yixin.b.qiye.common.util.image;

import android.graphics.BitmapFactory;

import java.io.InputStream;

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

    /** width and height in pixels of the picture the stream holds, {0, 0} when it is no picture */
    public static int[] getBounds(InputStream input) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(input, null, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }
}

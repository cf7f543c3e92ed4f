package im.yixin.b.qiye.common.util.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Reads a picture file's size without decoding its pixels, or decodes it.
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

    /** the picture at path; when sampled, decoded at the largest power-of-two step down that still covers the screen */
    public static Bitmap decode(String path, boolean sampled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (sampled) {
            int[] bound = decodeBound(path);
            int screen = Math.max(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
            int sample = 1;
            while (Math.max(bound[0], bound[1]) / (sample * 2) >= screen) {
                sample *= 2;
            }
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}

package im.yixin.app.qiye.common.util.file;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files and writes bitmaps to files for the older app.
 */
public class FileCopyUtil {

    /** Copies from to to; returns the bytes copied, or -1 when it fails. */
    public static long copyFile(String from, String to) {
        File src = new File(from);
        if (!src.isFile()) {
            return -1;
        }
        File dst = getFile(to);
        if (dst == null) {
            return -1;
        }
        long total = 0;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                total += n;
            }
        } catch (IOException e) {
            dst.delete();
            return -1;
        }
        return total;
    }

    /** The file at path, with its folders made; null when they can't be made. */
    public static File getFile(String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return null;
        }
        return file;
    }

    /** Creates an empty file at path (and its folders) if there is none. */
    public static File createFile(String path) {
        File file = getFile(path);
        if (file == null) {
            return null;
        }
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /** Saves the bitmap, PNG for a .png path and JPEG otherwise; recycles it afterwards if told to. */
    public static boolean saveBitmap(Bitmap bitmap, String path, boolean recycle) {
        Bitmap.CompressFormat format = path != null && path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        boolean saved = saveBitmap(bitmap, path, format);
        if (recycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }

    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = getFile(path);
        if (file == null) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}

package com.sysarix.kuasheng.common.kit.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture compression before upload: each loaded path that passes the filter is decoded at a
 * sample size that keeps its long side near 1280 px and written as a JPEG (quality 80) into the
 * cache; get() returns the compressed files in load order.
 */
public class ImageCompress {

    public interface CompressionPredicate {
        boolean apply(String path);
    }

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private CompressionPredicate predicate;

    private ImageCompress(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ImageCompress with(Context context) {
        return new ImageCompress(context);
    }

    public ImageCompress filter(CompressionPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public ImageCompress load(String path) {
        paths.add(path);
        return this;
    }

    public List<File> get() throws IOException {
        List<File> files = new ArrayList<>();
        for (String path : paths) {
            if (predicate != null && !predicate.apply(path)) {
                continue;
            }
            files.add(compress(path));
        }
        return files;
    }

    private File compress(String path) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + "_" + files() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    private int counter;

    private int files() {
        return counter++;
    }
}

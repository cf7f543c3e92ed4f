package com.sysarix.kuasheng.common.kit.util.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picture compression before upload: each loaded path that passes the filter is decoded at a
 * sample size that keeps its long side near 1280 px and written as a JPEG (quality 80) into the
 * cache; get() returns the compressed files in load order. launch() does the same for loaded
 * URIs off the main thread, passing through files of at most ignoreBy KB, and reports each source to
 * the compress listener on the main thread.
 */
public class ImageCompress {

    public interface CompressionPredicate {
        boolean apply(String path);
    }

    /** Names the result file of a source (given as its path or URI text). */
    public interface OnRenameListener {
        String rename(String filePath);
    }

    private final Context context;
    private final List<String> paths = new ArrayList<>();
    private CompressionPredicate predicate;
    private final List<Uri> uris = new ArrayList<>();
    private int ignoreSizeKb;
    private OnRenameListener renameListener;
    private OnNewCompressListener compressListener;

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

    public ImageCompress load(List<Uri> sources) {
        for (Uri uri : sources) {
            if (uri != null) {
                uris.add(uri);
            }
        }
        return this;
    }

    public ImageCompress ignoreBy(int sizeKb) {
        this.ignoreSizeKb = sizeKb;
        return this;
    }

    public ImageCompress setRenameListener(OnRenameListener listener) {
        this.renameListener = listener;
        return this;
    }

    public ImageCompress setCompressListener(OnNewCompressListener listener) {
        this.compressListener = listener;
        return this;
    }

    /** Compresses the loaded URIs on a worker thread; results go to the compress listener. */
    public void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        if (compressListener != null) {
            main.post(compressListener::onStart);
        }
        new Thread(() -> {
            for (Uri uri : uris) {
                String source = uri.toString();
                try {
                    File file = compress(uri);
                    if (compressListener != null) {
                        main.post(() -> compressListener.onSuccess(source, file));
                    }
                } catch (IOException | RuntimeException e) {
                    if (compressListener != null) {
                        main.post(() -> compressListener.onError(source, e));
                    }
                }
            }
        }, "ImageCompress").start();
    }

    private File compress(Uri uri) throws IOException {
        String source = uri.toString();
        File out = new File(context.getCacheDir(), renameListener != null ? renameListener.rename(source)
                : "compress_" + System.currentTimeMillis() + "_" + files() + ".jpg");
        if ("file".equals(uri.getScheme()) && new File(uri.getPath()).length() <= ignoreSizeKb * 1024L) {
            return new File(uri.getPath());
        }
        long size = 0;
        try (InputStream in = open(uri)) {
            byte[] buffer = new byte[8192];
            for (int n; size <= ignoreSizeKb * 1024L && (n = in.read(buffer)) != -1; ) {
                size += n;
            }
        }
        if (size <= ignoreSizeKb * 1024L) {
            try (InputStream in = open(uri); FileOutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    os.write(buffer, 0, n);
                }
            }
            return out;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = sampled(bounds, source);
        Bitmap bitmap;
        try (InputStream in = open(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        return writeJpeg(bitmap, source, out);
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open: " + uri);
        }
        return in;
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
        Bitmap bitmap = BitmapFactory.decodeFile(path, sampled(bounds, path));
        return writeJpeg(bitmap, path, new File(context.getCacheDir(), renameListener != null ? renameListener.rename(path)
                : "compress_" + System.currentTimeMillis() + "_" + files() + ".jpg"));
    }

    /** Decoding options whose sample size keeps the long side of the measured picture near 1280 px. */
    private static BitmapFactory.Options sampled(BitmapFactory.Options bounds, String source) throws IOException {
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        if (longSide <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (longSide / (options.inSampleSize * 2) >= 1280) {
            options.inSampleSize *= 2;
        }
        return options;
    }

    /** Writes the decoded picture as a JPEG (quality 80) and frees it. */
    private static File writeJpeg(Bitmap bitmap, String source, File out) throws IOException {
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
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

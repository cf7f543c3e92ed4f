// Stand-in for the Sketch image library (me.panpf.sketch, not served on Maven Central): only the members the preview calls.
package me.panpf.sketch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.panpf.sketch.request.LoadHelper;
import me.panpf.sketch.request.LoadListener;

/** Entry point: loads images from http(s), file:// or plain paths, keeping decoded bitmaps in a memory cache. */
public class Sketch {
    private static Sketch instance;
    static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static final LruCache<String, Bitmap> MEMORY = new LruCache<String, Bitmap>(32 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    private final Context context;

    private Sketch(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Sketch with(Context context) {
        if (instance == null) {
            instance = new Sketch(context);
        }
        return instance;
    }

    public LoadHelper load(String uri, LoadListener listener) {
        return new LoadHelper(uri, listener);
    }

    public static void runOnWorker(Runnable r) {
        EXECUTOR.execute(r);
    }

    public static void runOnMain(Runnable r) {
        MAIN.post(r);
    }

    public static Bitmap cached(String uri) {
        return uri == null ? null : MEMORY.get(uri);
    }

    /** Reads and decodes uri; returns null when it cannot be read or is no image. Runs on a worker thread. */
    public static Bitmap decode(String uri) throws Exception {
        byte[] bytes = read(uri);
        if (bytes == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap != null) {
            MEMORY.put(uri, bitmap);
        }
        return bitmap;
    }

    public static boolean isNetwork(String uri) {
        return uri.startsWith("http://") || uri.startsWith("https://");
    }

    private static byte[] read(String uri) throws Exception {
        InputStream in;
        if (isNetwork(uri)) {
            HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() / 100 != 2) {
                conn.disconnect();
                return null;
            }
            in = conn.getInputStream();
        } else if (uri.startsWith("file://")) {
            in = new FileInputStream(new File(Uri.parse(uri).getPath()));
        } else {
            File file = new File(uri);
            if (!file.exists()) {
                return null;
            }
            in = new FileInputStream(file);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}

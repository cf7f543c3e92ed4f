/*
 * Keeps one process-wide instance holding three string-keyed HashMaps for the image editor:
 * bitmaps, URIs and path strings. Each put rejects an empty key or a null value and returns false;
 * otherwise it overwrites any earlier entry and returns true. Each get returns null for an empty
 * or absent key.
 */
package com.sysarix.kuasheng.func.imageedit;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;

/**
 * 图片编辑界面图片缓存集合，value存储bitmap、uri或者路径
 */
public class ImageCacheManager {

    private static final String TAG = ImageCacheManager.class.getSimpleName();

    /**
     * Created lazily by getInstance; the constructor is private.
     */
    private static ImageCacheManager sImageCacheManager;

    /**
     * 缓存的图片
     */
    private HashMap<String, Bitmap> mCacheBitmap = new HashMap<>();

    /**
     * uri
     */
    private HashMap<String, Uri> mUri = new HashMap<>();

    /**
     * 存储图片的地址
     */
    private HashMap<String, String> mPath = new HashMap<>();

    private ImageCacheManager() {

    }

    /**
     * Checks for null, locks on the class, then checks again, so that threads racing on the first
     * call create only one instance.
     */
    public static ImageCacheManager getInstance() {
        if (sImageCacheManager == null) {
            synchronized (ImageCacheManager.class) {
                if (sImageCacheManager == null) {
                    sImageCacheManager = new ImageCacheManager();
                }
            }
        }

        return sImageCacheManager;
    }

    public Bitmap getBitmap(String key) {
        // An empty key returns null before the map is consulted.
        if (!TextUtils.isEmpty(key) && mCacheBitmap.containsKey(key)) {
            Log.i(TAG, "getBitmap: key = " + key);
            return mCacheBitmap.get(key);
        }

        return null;
    }

    public boolean putBitmap(String key, Bitmap bitmap) {
        if (TextUtils.isEmpty(key) || bitmap == null)
            return false;
        Log.i(TAG, "putBitmap: key = " + key);
        // A duplicate key replaces the earlier bitmap.
        mCacheBitmap.put(key, bitmap);
        return true;
    }

    public Uri getUri(String key) {
        if (!TextUtils.isEmpty(key) && mUri.containsKey(key)) {
            return mUri.get(key);
        }

        return null;
    }

    public boolean putUri(String key, Uri uri) {
        if (TextUtils.isEmpty(key) || uri == null)
            return false;
        mUri.put(key, uri);
        return true;
    }

    public String getPath(String key) {
        if (!TextUtils.isEmpty(key) && mPath.containsKey(key)) {
            return mPath.get(key);
        }

        return null;
    }

    public boolean putPath(String key, String value) {
        if (TextUtils.isEmpty(key) || value == null)
            return false;
        mPath.put(key, value);
        return true;
    }

    /**
     * Returns the live map itself, so changes the caller makes show up in the cache.
     */
    public HashMap<String, Bitmap> getCacheBitmap() {
        return mCacheBitmap;
    }


    /**
     * Returns the live URI map, which getUri(String) reads.
     */
    public HashMap<String, Uri> getUri() {
        return mUri;
    }

    /**
     * Returns the live path map, which getPath(String) reads.
     */
    public HashMap<String, String> getPath() {
        return mPath;
    }
}

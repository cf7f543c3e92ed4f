package com.ky.android.photo.util;

import android.content.Context;

import java.io.File;

/**
 * Small helpers of the preview module.
 */
public class Utils {

    /** Folder of the video cache proxy, inside the app's cache. */
    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "video-cache");
    }
}

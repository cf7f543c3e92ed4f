package com.sysarix.android.app.site.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.sysarix.kuasheng.common.kit.util.BitmapUtils;

/**
 * File helpers of the site video players.
 */
public class FileUtil {

    /**
     * Saves a captured video frame to the photo album and tells the user (from any thread); a
     * missing frame or context saves nothing.
     */
    public static void saveImage(Context context, Bitmap bitmap) {
        if (context == null) {
            return;
        }
        Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> BitmapUtils.saveImageToPhotos(app, bitmap, true, null));
    }
}

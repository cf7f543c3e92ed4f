// Stands in for XUpdate's UpdateUtils (com.xuexiang:XUpdate, JitPack only): package file of an update, app icon.
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.xuexiang.xupdate.entity.UpdateEntity;

import java.io.File;

public final class UpdateUtils {

    private UpdateUtils() {
    }

    /** The package file of an update: its cache folder and the file name of its download URL. */
    public static File getApkFileByUpdateEntity(UpdateEntity updateEntity) {
        return new File(updateEntity.getApkCacheDir(), getApkNameByDownloadUrl(updateEntity.getDownloadUrl()));
    }

    public static String getApkNameByDownloadUrl(String downloadUrl) {
        if (TextUtils.isEmpty(downloadUrl)) {
            return "temp_" + System.currentTimeMillis() + ".apk";
        }
        String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
        int query = name.indexOf('?');
        if (query >= 0) {
            name = name.substring(0, query);
        }
        return name.endsWith(".apk") ? name : name + ".apk";
    }

    public static Drawable getAppIcon(Context context) {
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}

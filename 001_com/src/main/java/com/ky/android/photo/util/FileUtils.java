package com.ky.android.photo.util;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.sysarix.kuasheng.common.kit.util.AlbumUtil;
import com.sysarix.kuasheng.common.kit.util.AppGlobals;
import com.sysarix.kuasheng.common.kit.util.MD5;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/**
 * Files of the preview: where originals are cached, where downloads go, and saving to the album.
 */
public class FileUtils {

    /**
     * The cached original of url: a file named by the URL's MD5 in the app's origin-image cache
     * folder. The file may not exist yet.
     */
    public static File findOriginFile(String url) {
        File dir = new File(AppGlobals.get().getCacheDir(), "origin_image");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, MD5.getStringMD5(url == null ? "" : url));
    }

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Folder that downloaded pictures and videos are written to.
     */
    public static File getParentFile(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Size as text, e.g. 512 gives "512B", 2048 gives "2.00KB", 3 145 728 gives "3.00MB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * The text after the last dot of a file name or URL, without any query; "" when there is none.
     */
    public static String getExtensionName(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        String name = filename;
        int query = name.indexOf('?');
        if (query > -1) {
            name = name.substring(0, query);
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        if (dot > -1 && dot > slash && dot < name.length() - 1) {
            return name.substring(dot + 1);
        }
        return "";
    }

    public static int saveFileToAlbum(Context context, String path, String srcFilename, String attachExtension, boolean showToast) {
        return AlbumUtil.INSTANCE.saveFileToAlbum(context, path, srcFilename, attachExtension, showToast);
    }

    /**
     * Copies a downloaded video into the system movies folder and registers it in the media store.
     */
    public static int saveVideoToAlbum(String path, String srcFilename, String extension, boolean showToast) {
        if (!isFileExist(path)) {
            if (showToast) {
                com.sysarix.kuasheng.common.kit.util.ToastUtil.INSTANCE.showWarn("视频保存失败");
            }
            return -1;
        }
        Context context = AppGlobals.get();
        File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "movies");
        }
        dir.mkdirs();
        String ext = TextUtils.isEmpty(extension) ? ".mp4" : (extension.startsWith(".") ? extension : "." + extension);
        File dst = new File(dir, srcFilename + ext);
        if (dst.exists()) {
            if (showToast) {
                com.sysarix.kuasheng.common.kit.util.ToastUtil.INSTANCE.showComplete("已保存到手机相册", false);
            }
            return 1;
        }
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            ContentValues values = new ContentValues(2);
            values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
            values.put(MediaStore.Video.Media.DATA, dst.getAbsolutePath());
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            if (showToast) {
                com.sysarix.kuasheng.common.kit.util.ToastUtil.INSTANCE.showComplete("已保存到手机相册", false);
            }
            return 0;
        } catch (Exception e) {
            dst.delete();
            if (showToast) {
                com.sysarix.kuasheng.common.kit.util.ToastUtil.INSTANCE.showWarn("视频保存失败");
            }
            return -1;
        }
    }
}

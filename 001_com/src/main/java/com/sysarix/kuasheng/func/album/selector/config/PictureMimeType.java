package com.sysarix.kuasheng.func.album.selector.config;

import android.text.TextUtils;

/**
 * Mime type helpers of the selector.
 */
public final class PictureMimeType {
    public static final String MIME_TYPE_IMAGE = "image/jpeg";
    public static final String MIME_TYPE_VIDEO = "video/mp4";

    private PictureMimeType() {
    }

    public static boolean isHasHttp(String path) {
        return !TextUtils.isEmpty(path) && (path.startsWith("http") || path.startsWith("https"));
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}

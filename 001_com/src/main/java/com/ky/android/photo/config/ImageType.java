/*
 * Int codes that tell items apart: 0 for an image, 1 for video.
 */
package com.ky.android.photo.config;

public class ImageType {
    //图片
    public static final int IMAGE = 0;
    // 视频
    public static final int VIDEO = 1;
}

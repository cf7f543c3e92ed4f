package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools

import android.content.Context
import android.media.ExifInterface
import android.net.Uri
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object PictureFileUtils {
    /**
     * 读取图片的旋转角度（EXIF方向），0/90/180/270；读不到时为0。path 可以是文件路径或 content:// 地址
     */
    fun readPictureDegree(context: Context, path: String): Int {
        return try {
            val exif = if (path.startsWith("content://")) {
                context.contentResolver.openInputStream(Uri.parse(path))?.use { ExifInterface(it) } ?: return 0
            } else {
                ExifInterface(path)
            }
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "readPictureDegree error: ${e.message}", null, "unknown_file", "unknown_method", 0)
            0
        }
    }
}

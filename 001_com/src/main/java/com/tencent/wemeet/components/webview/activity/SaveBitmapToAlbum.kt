/*
 * Decodes an image file into a bitmap and saves it to the device's pictures collection, in a
 * folder named after the app package. It returns whether the save succeeded, and returns false
 * before writing anything if decoding fails.
 */
package com.tencent.wemeet.components.webview.activity

import android.graphics.BitmapFactory
import android.os.Environment

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

class SaveBitmapToAlbum constructor(
    private val path: String,
    private val activity: UIWebViewActivity
) {
    suspend operator fun invoke(): Boolean {

        // 加载图片
        val options = BitmapFactory.Options()
        val fileNameWithoutExtension = "WeMeet-${System.currentTimeMillis()}"
        // decodeFile fills options.outMimeType, which is why the same options object is read again
        // in the save call below.
        val bitmap = BitmapFactory.decodeFile(path, options) ?: run {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null, "unknown_file", "unknown_method", 0)
            return false
        }

        // 保存图片到相册
        val success = FileUtil.saveBitmap(
            AppGlobals.application,
            bitmap,
            Environment.DIRECTORY_PICTURES + File.separator + activity.packageName,
            fileNameWithoutExtension,
            options.outMimeType
        ).also { success ->
            if (!success) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null, "unknown_file", "unknown_method", 0)
            }
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null, "unknown_file", "unknown_method", 0)
        // The bitmap is recycled only after the save call has returned, because the saver still
        // reads its pixels.
        bitmap.recycle()
        return success
    }
}

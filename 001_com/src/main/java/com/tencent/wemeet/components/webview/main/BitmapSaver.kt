/*
 * Decodes the image file at the given path and saves it to a folder under the pictures directory
 * named after the container's package. It returns whether the save succeeded. The decoded bitmap
 * is recycled once the save has been attempted, so it cannot be used after this call.
 */
package com.tencent.wemeet.components.webview.main

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.io.File

private class BitmapSaver(private val path: String, private val container: WebViewMainCommonContainer) {
    fun save(): Boolean {
        val options = BitmapFactory.Options()
        // The millisecond timestamp gives each call its own file name, for example WeMeet-
        // followed by that number.
        val fileName = "WeMeet-${System.currentTimeMillis()}"
        var bitmap = BitmapFactory.decodeFile(path, options)
        return if (bitmap == null) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to load the bitmap at : $path", null, "unknown_file", "unknown_method", 0)
            false
        } else {
            val dirPath = Environment.DIRECTORY_PICTURES + File.separator + container.context.packageName
            // decodeFile filled options.outMimeType above, so the saved file keeps the source
            // image's format.
            val result = FileUtil.saveBitmap(AppGlobals.application as Context, bitmap, dirPath, fileName, options.outMimeType)
            if (!result) {
                LoggerHolder.log(3, LogTag.DEFAULT.name, "failed to save the bitmap at : $path", null, "unknown_file", "unknown_method", 0)
            }
            LoggerHolder.log(6, LogTag.DEFAULT.name, "bitmap save suc", null, "unknown_file", "unknown_method", 0)
            bitmap.recycle()
            result
        }
    }
}

/*
 * Shares a file path with other apps through a system chooser, and copies a zip into a log output
 * directory. openFileByOtherApps turns the path into a content URI, picks an image or generic MIME
 * type from how the path ends, and starts an ACTION_SEND chooser. saveToSdCard streams the zip's
 * bytes into a file with a fixed name. Failures in either method are logged, not thrown.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.exported

import android.app.Activity
import android.content.Intent
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.util.constant.FileConstants
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object ExportUtil {
    private const val WEMEET_BOX_TEMP_LOG_FILE = "WeMeetBoxLog.zip"

    private fun saveToSdCard(zipFile: File) {
        val context = AppGlobals.application
        val logDir = FileConstants.getWeMeetBoxLogOutputDir(context)
        if (!logDir.exists()) {
            logDir.mkdirs()
        }

        // 创建目标文件
        val tempFile = File(logDir, WEMEET_BOX_TEMP_LOG_FILE)

        // 将原文件内容复制到目标文件
        try {
            FileInputStream(zipFile).use { fileInputStream ->
                FileOutputStream(tempFile).use { fileOutputStream ->
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    // Copies in chunks of up to 1024 bytes and stops when read returns -1 at end
                    // of stream. use closes both streams even when a read or write throws.
                    while (fileInputStream.read(buffer).also { bytesRead = it } > 0) {
                        fileOutputStream.write(buffer, 0, bytesRead)
                    }
                }
            }
        } catch (e: IOException) {
            // A failed copy is only logged, so the target may keep the bytes written before the
            // error.
            LoggerHolder.log(3, LogTag.DEFAULT.name, "IOException: $e", null, "unknown_file", "unknown_method", 0)
        }
    }

    fun openFileByOtherApps(context: Activity, path: String) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "path $path", null, "unknown_file", "unknown_method", 0)
        val file = File(path)
        
        val uri = WeMeetFileProvider.getUriForFile(context, file)
        try {
            val intent = if (path.endsWith("jpg") || path.endsWith("jpeg") ||
                path.endsWith("png") || path.endsWith("bmp")
            ) {
                Intent(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setDataAndType(uri, "image/*");
            } else {
                Intent(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .setDataAndType(uri, "*/*");
            }
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.wm_share_to)));
        } catch (e: Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
        }
    }

}

/*
 * Opens a file-scheme Uri in another app by turning the File into a Uri through
 * FileProviderWrapper and guessing a MIME type from the extension. It then starts a view intent
 * that grants access; a missing handler is logged, not thrown.
 */
package com.tencent.wemeet.jnilib.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap

import androidx.core.content.ContextCompat
import androidx.core.net.toFile

import com.tencent.wemeet.jnilib.FileProviderWrapper
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

/**
 * 处理 对file scheme的uri的提供方法
 */
object FileOperate: OperateAction {


    override fun operate(uri: Uri) {
        try {
            // The grant flags let the receiving app read and write the Uri that is set below.
            val intent = Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // toFile needs a file-scheme Uri, and OperateManager only routes such Uris here.
            AppGlobals.application.also { context ->
                var exportUri = FileProviderWrapper.getUriFromFile(
                    AppGlobals.application,
                    uri.toFile()
                )
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                val mimeType = extension?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) } ?: "*/*"
                // This replaces the raw file Uri passed to the Intent constructor with the
                // provider Uri.
                intent.setDataAndType(exportUri, mimeType)
                ContextCompat.startActivity(context, intent, null)
            }
        } catch (e: ActivityNotFoundException) {
            val tag = LogTag.DEFAULT
            LoggerHolder.log(3, tag.name, null, e, "unknown_file", "unknown_method", 0)
        }
    }
}

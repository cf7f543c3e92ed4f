/*
 * Compresses a list of image Uris through ImageCompress and reports each outcome to the selector's
 * key-value callback, keyed by the source path. Output files get a generated "CMP_" name that
 * keeps the source extension. Each result comes back through the listener: the compressed file's
 * absolute path on success, or null on error.
 */
package com.sysarix.kuasheng.func.album.extend.engine

import android.content.Context
import android.net.Uri
import com.sysarix.kuasheng.common.kit.util.compress.ImageCompress
import com.sysarix.kuasheng.common.kit.util.compress.OnNewCompressListener
import com.sysarix.kuasheng.func.album.extend.util.DateUtils
import com.sysarix.kuasheng.func.album.selector.engine.CompressFileEngine
import com.sysarix.kuasheng.func.album.selector.interfaces.OnKeyValueResultCallbackListener
import java.io.File

/**
 * 描述：图片压缩
 */
class KyeCompressEngine : CompressFileEngine {
    /**
     * Start compress
     */
    override fun onStartCompress(context: Context, source: ArrayList<Uri?>, call: OnKeyValueResultCallbackListener) {
        ImageCompress.with(context)
            .load(source)
            .ignoreBy(100)
            .setRenameListener { filePath ->
                val indexOf = filePath.lastIndexOf(".")
                // Keeps the text from the last dot onward, e.g. "/x/photo.png" gives ".png"; a
                // path with no dot falls back to ".jpg".
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }.setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}
                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    call.onCallback(source, null)
                }
            }).launch()
    }
}

package com.sysarix.kuasheng.common.kit.util

import android.util.Base64
import java.io.File

/** A file's bytes as Base64 text, and back (a data URL or plain Base64) into a file. */
object Base64FileUtils {

    @JvmStatic
    fun fileToBase64String(path: String?): String {
        if (path.isNullOrEmpty()) return ""
        val file = File(path)
        if (!file.isFile) return ""
        return Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    }

    /** Writes the data (optionally "data:<mime>;base64,..." ) to a new file in the cache; null when it isn't Base64. */
    @JvmStatic
    fun base64ToFile(data: String?): File? {
        if (data.isNullOrEmpty()) return null
        val comma = data.indexOf(',')
        val head = if (data.startsWith("data:") && comma > 0) data.substring(0, comma) else ""
        val body = if (head.isNotEmpty()) data.substring(comma + 1) else data
        val ext = head.substringAfter('/', "").substringBefore(';').ifEmpty { "png" }
        return try {
            val bytes = Base64.decode(body, Base64.DEFAULT)
            val file = File(AppGlobals.get()?.cacheDir, "b64_${System.currentTimeMillis()}.$ext")
            file.writeBytes(bytes)
            file
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}

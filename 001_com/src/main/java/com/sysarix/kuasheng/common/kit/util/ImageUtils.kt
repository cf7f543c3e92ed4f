package com.sysarix.kuasheng.common.kit.util

import android.util.Base64
import java.io.File

/**
 * Image helpers.
 */
object ImageUtils {

    /**
     * Decodes a Base64 image and writes it to the app's cache as [name]; returns the file path, or
     * null when there is nothing to write or writing fails.
     */
    @JvmStatic
    fun saveBase64(base64: String?, name: String): String? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val file = File(AppGlobals.get().cacheDir, name)
            file.writeBytes(Base64.decode(base64, Base64.NO_WRAP))
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Reads an image file back as Base64 (no line breaks); null when the file is missing.
     */
    @JvmStatic
    fun readBase64(path: String?): String? {
        if (path.isNullOrEmpty()) return null
        val file = File(path)
        if (!file.isFile) return null
        return try {
            Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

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

    /**
     * True when [uri] can be handed to the image loader: a web, file or content address, or an
     * absolute file path.
     */
    @JvmStatic
    fun isImageUriValid(uri: String?): Boolean {
        if (uri.isNullOrBlank()) return false
        val u = uri.trim()
        return u.startsWith("http://", true) || u.startsWith("https://", true) ||
            u.startsWith("file://", true) || u.startsWith("content://", true) || u.startsWith("/")
    }

    /** True for a file on NetEase NOS storage (the IM's former file store). */
    @JvmStatic
    fun isNimSchemeUrl(url: String?): Boolean = host(url).let { it.endsWith("nosdn.127.net") || it.endsWith("nos.netease.com") }

    /** True for a file on Tencent Cloud COS storage. */
    @JvmStatic
    fun isCosSchemeUrl(url: String?): Boolean = host(url).endsWith(".myqcloud.com")

    /** True for a file served through a CDN host (a host name with a "cdn" label). */
    @JvmStatic
    fun isCdnSchemeUrl(url: String?): Boolean = host(url).split('.', '-').contains("cdn")

    private fun host(url: String?): String =
        try { android.net.Uri.parse(url ?: "").host?.lowercase() ?: "" } catch (e: Exception) { "" }

    /** Encodes a bitmap in the given format (quality 100). */
    @JvmStatic
    fun bitmap2Bytes(bitmap: android.graphics.Bitmap, format: android.graphics.Bitmap.CompressFormat): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        bitmap.compress(format, 100, out)
        return out.toByteArray()
    }

    /**
     * Re-encodes a bitmap as JPEG at the highest quality whose size stays within [maxByteSize]
     * (binary search over quality 0..100) and returns the decoded result.
     */
    @JvmStatic
    fun compressByQuality(src: android.graphics.Bitmap, maxByteSize: Long): android.graphics.Bitmap {
        val out = java.io.ByteArrayOutputStream()
        src.compress(android.graphics.Bitmap.CompressFormat.JPEG, 100, out)
        var bytes = out.toByteArray()
        if (bytes.size > maxByteSize) {
            var low = 0
            var high = 100
            var best: ByteArray? = null
            while (low <= high) {
                val mid = (low + high) / 2
                out.reset()
                src.compress(android.graphics.Bitmap.CompressFormat.JPEG, mid, out)
                if (out.size() > maxByteSize) {
                    high = mid - 1
                } else {
                    best = out.toByteArray()
                    low = mid + 1
                }
            }
            if (best == null) {
                out.reset()
                src.compress(android.graphics.Bitmap.CompressFormat.JPEG, 0, out)
                best = out.toByteArray()
            }
            bytes = best
        }
        return android.graphics.BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /** Writes a bitmap to [filePath] in the given format; false when it could not be written. */
    @JvmStatic
    fun save(bitmap: android.graphics.Bitmap, filePath: String, format: android.graphics.Bitmap.CompressFormat): Boolean {
        return runCatching {
            val file = File(filePath)
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(format, 100, it) }
        }.getOrDefault(false)
    }

    /**
     * The file to read an image from: the local path when that file exists, else the cache path
     * ("" when there is neither).
     */
    @JvmStatic
    fun getImagePath(path: String?, cachePath: String?): String =
        if (!path.isNullOrEmpty() && File(path).exists()) path else cachePath ?: ""

    /** True when the picture has at least the pixels of an 8K frame (7680 x 4320). */
    @JvmStatic
    fun checkIs8K(width: Int, height: Int): Boolean = width.toLong() * height >= 7680L * 4320L
}

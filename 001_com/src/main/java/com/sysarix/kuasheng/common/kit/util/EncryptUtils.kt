package com.sysarix.kuasheng.common.kit.util

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 digests as upper-case hex strings: of a file's bytes (audio messages, update packages) and of
 * a string's UTF-8 bytes. A missing or unreadable file gives "".
 */
object EncryptUtils {

    @JvmStatic
    fun encryptMD5File2String(file: File?): String {
        if (file == null || !file.isFile) return ""
        return runCatching {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    digest.update(buffer, 0, read)
                }
            }
            toHex(digest.digest())
        }.getOrDefault("")
    }

    @JvmStatic
    fun encryptMD52String(data: String?): String {
        if (data.isNullOrEmpty()) return ""
        return toHex(MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8)))
    }

    private fun toHex(bytes: ByteArray): String =
        bytes.joinToString("") { "%02X".format(it.toInt() and 0xFF) }
}

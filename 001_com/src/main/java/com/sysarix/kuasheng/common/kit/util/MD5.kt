package com.sysarix.kuasheng.common.kit.util

import java.security.MessageDigest

/** MD5 digests as lower-case hex text. */
object MD5 {
    @JvmStatic
    fun getStringMD5(value: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((value ?: "").toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xFF))
        }
        return sb.toString()
    }
}

/*
 * Produces MD5 hex digests in two forms. md5 returns uppercase hex built through a lookup table,
 * and returns "" for null or empty input. encryptionMD5 returns lowercase hex of the UTF-8 bytes
 * and still hashes empty input. It returns "" if the digest or charset lookup throws. ErpSignUtils
 * uses md5.
 */
package com.sysarix.kuasheng.common.http.util

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * MD5工具类
 */
object Md5Utils {
    /**
     * Indexed by a 4-bit value, 0 to 15, so each byte yields exactly two uppercase characters.
     */
    private val HEX_CHARS = "0123456789ABCDEF".toCharArray()

    /**
     * 进行MD5转换
     *
     * @param data 待转换字符串
     * @return MD5结果
     */
    fun md5(data: String?): String {
        var result = ""
        if (data != null && data.isNotEmpty()) {
            val digest = MessageDigest.getInstance("MD5")
            // Kotlin's toByteArray() without an argument encodes as UTF-8, the same bytes
            // encryptionMD5 hashes.
            val bytes = digest.digest(data.toByteArray())
            result = bytes2HexString(bytes)
        }
        return result
    }

    /**
     * 将字节数组转换成16进制字符串
     *
     * @param data 字节数组
     * @return 转换结果
     */
    fun bytes2HexString(data: ByteArray): String {
        val sb = StringBuilder(data.size * 2)
        for (b in data) {
            // 把字节转换成16进制数
            sb.append(HEX_CHARS[b.toInt() shr 4 and 0x0f]) //取字节的高四位作为索引得到相应的16进制数
            sb.append(HEX_CHARS[b.toInt() and 0x0f]) //取字节的低四位作为索引得到相应的16进制数
        }
        return sb.toString()
    }

    fun encryptionMD5(content: String): String {
        val md5 = StringBuilder()
        try {
            val md = MessageDigest.getInstance("MD5")
            md.reset()
            md.update(content.toByteArray(charset("UTF-8")))
            val md5Result = md.digest()
            for (i in md5Result.indices) {
                //转为16进制
                if (Integer.toHexString(0xFF and md5Result[i].toInt()).length == 1) {
                    md5.append("0").append(Integer.toHexString(0xFF and md5Result[i].toInt()))
                } else {
                    md5.append(Integer.toHexString(0xFF and md5Result[i].toInt()))
                }
            }
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return md5.toString()
    }
}

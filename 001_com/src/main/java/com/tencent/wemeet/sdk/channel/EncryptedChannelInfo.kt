/*
 * Decrypts a Base64 string with an RSA public key and splits the plaintext into a channel name, an
 * SDK id and an SDK secret. The constructor decodes with NO_PADDING, builds the key from X.509 DER
 * bytes, decrypts with RSA/ECB/PKCS1Padding, then reads three length-prefixed fields through
 * DecryptedStringReader. If any step throws, the exception is logged and the fields not yet parsed
 * keep their defaults.
 */
package com.tencent.wemeet.sdk.channel

import android.util.Base64
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * 通道信息解密
 */
class EncryptedChannelInfo(base64Data: String) {
    val channel: String
    val sdkId: String
    val sdkSecret: String

    /**
     * 解密base64Data
     */
    init {
        // Defaults are assigned first so every val gets a value even when the try block throws
        // part way; a field read before the failure keeps its parsed value.
        var parseChannel = defaultChannelName()
        var parseSdkId = INVALID_SDK_ID
        var parseSdkSecret = INVALID_SDK_SECRET

        try {
            // base64解码
            val rawData: ByteArray =
                Base64.decode(base64Data, Base64.NO_PADDING)

            // 初始化解密器
            val publicKeyBytes = getPublicKeyBytes()
            val keySpec = X509EncodedKeySpec(publicKeyBytes)
            val keyFactory =
                KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            val key: PublicKey = keyFactory.generatePublic(keySpec)
            val cipher =
                Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, key)

            // 解密
            val plainData = cipher.doFinal(rawData)
            // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
            val plainString = String(plainData)
            val plainStringIterator = DecryptedStringReader(plainString)
            // The reader advances a shared offset, so the fields must be read in exactly this
            // order: channel, id, then secret.
            parseChannel = plainStringIterator.readNextString()
            parseSdkId = plainStringIterator.readNextString()
            parseSdkSecret = plainStringIterator.readNextString()
        } catch (e: java.lang.Exception) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, e.toString(), null, "unknown_file", "unknown_method", 0)
        }

        channel = parseChannel
        sdkId = parseSdkId
        sdkSecret = parseSdkSecret
    }

    companion object {
        private const val CIPHER_TRANSFORMATION = "RSA/ECB/PKCS1Padding"
        private const val KEY_FACTORY_ALGORITHM = "RSA"
        /**
         * Width in characters of each field's decimal length prefix, so one field can hold at most
         * 999 characters.
         */
        private const val LENGTH_HEADER_NUM = 3

        // 默认为wemeet腾讯内部渠道
        private fun defaultChannelName() = CHANNEL_NAME_DEFAULT

        private const val CHANNEL_NAME_DEFAULT = "tencent_inside"
        private const val CHANNEL_NAME_GOOGLE_PLAY = "google_play"

        private const val INVALID_SDK_ID = ""
        private const val INVALID_SDK_SECRET = ""

        // DER-encoded X.509 RSA public key
        private fun getPublicKeyBytes(): ByteArray {
            return byteArrayOf(/* PUBLIC_KEY_BYTES_PLACEHOLDER */)
        }
    }


    /**
     * For "003abc002xy", the first call parses "003", returns "abc" and moves the offset to 6; the
     * second returns "xy" and leaves the offset at 11. A string that is too short or a non-digit
     * header throws, and the catch in init handles it.
     */
    private class DecryptedStringReader(val mString: String, var mOffset: Int = 0) {
        // Each entry is a 3-digit length header followed by that many characters
        fun readNextString(): String {
            val length = mString.substring(mOffset, mOffset + LENGTH_HEADER_NUM).toInt()
            mOffset += LENGTH_HEADER_NUM

            val result = mString.substring(mOffset, mOffset + length)
            mOffset += length

            return result
        }
    }
}

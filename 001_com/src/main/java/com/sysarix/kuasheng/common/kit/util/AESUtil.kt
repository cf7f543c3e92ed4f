package com.sysarix.kuasheng.common.kit.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES between the app and the gateway: values the gateway sends encrypted (the COS config) and
 * values the app sends encrypted (a login id for the score screens). AES/ECB/PKCS5Padding, Base64
 * text; the key is the setting `gateway_aes_key` (UTF-8 bytes), read from the app's resources.
 * Null or empty input gives "".
 */
object AESUtil {

    private const val TRANSFORMATION = "AES/ECB/PKCS5Padding"

    private fun key(): SecretKeySpec =
        SecretKeySpec(AppGlobals.get().getString(R.string.gateway_aes_key).toByteArray(Charsets.UTF_8), "AES")

    @JvmStatic
    fun encryptAES(data: String?): String {
        if (data.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key())
        return Base64.encodeToString(cipher.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    @JvmStatic
    fun decryptAES(data: String?): String {
        if (data.isNullOrEmpty()) return ""
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, key())
        return String(cipher.doFinal(Base64.decode(data, Base64.NO_WRAP)), Charsets.UTF_8)
    }
}

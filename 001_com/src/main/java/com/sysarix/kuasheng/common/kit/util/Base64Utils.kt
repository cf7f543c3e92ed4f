package com.sysarix.kuasheng.common.kit.util

import android.util.Base64

/** Base64 (standard alphabet, no line breaks) between bytes and text. */
object Base64Utils {
    @JvmStatic
    fun encode(data: ByteArray): String {
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    @JvmStatic
    fun decode(data: String): ByteArray {
        return Base64.decode(data, Base64.NO_WRAP)
    }
}

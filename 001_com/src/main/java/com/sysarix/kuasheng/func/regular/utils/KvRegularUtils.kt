/*
 * Stores one string under a fixed key in KvUtils storage and reads it back.
 */
package com.sysarix.kuasheng.func.regular.utils

import com.sysarix.kuasheng.common.kit.mmkv.KvUtils

object KvRegularUtils {

    private const val KYE_REGULAR_INFO = "kye_regular_info"

    fun setRegularInfo(data: String?) {
        // Null input is skipped, so the value stored earlier stays.
        data?.run {
            KvUtils.encode(KYE_REGULAR_INFO, this)
        }
    }

    fun getRegularInfo(): String? {
        return KvUtils.decodeString(KYE_REGULAR_INFO)
    }
}

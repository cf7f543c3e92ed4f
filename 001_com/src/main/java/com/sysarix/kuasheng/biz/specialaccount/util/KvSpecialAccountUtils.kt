/*
 * Stores and reads a single string under one fixed key through KvUtils. getSpecialAccount returns
 * whatever decodeString yields, which may be null.
 */
package com.sysarix.kuasheng.biz.specialaccount.util

import com.sysarix.kuasheng.common.kit.mmkv.KvUtils

object KvSpecialAccountUtils {

    private const val KEY_SPECIAL_ACCOUNT = "key_special_account"

    fun saveSpecialAccount(count: String) {
        KvUtils.encode(KEY_SPECIAL_ACCOUNT, count)
    }

    fun getSpecialAccount(): String? {
        return KvUtils.decodeString(KEY_SPECIAL_ACCOUNT)
    }

}

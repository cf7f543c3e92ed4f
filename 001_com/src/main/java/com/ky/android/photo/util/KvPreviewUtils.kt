/*
 * Reads and writes the forward-history string in KvUtils storage.
 */
package com.ky.android.photo.util

import com.sysarix.kuasheng.common.kit.mmkv.KvUtils

/**
 * @Description: 转发历史记录
 */
object KvPreviewUtils {

    private const val KEY_FORWARD_HISTORY = "key_im_forward_history"

    fun getForwardHistory(): String? {
        // The key is KEY_FORWARD_HISTORY followed by the literal text userId. Reads and writes
        // meet only because both methods use the same suffix.
        return KvUtils.decodeString(KEY_FORWARD_HISTORY + "userId")
    }

    fun setForwardHistory(value: String) {
        KvUtils.encode(KEY_FORWARD_HISTORY + "userId", value)
    }
}

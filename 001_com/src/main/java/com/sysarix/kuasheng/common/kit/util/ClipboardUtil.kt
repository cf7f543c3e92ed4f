package com.sysarix.kuasheng.common.kit.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板工具
 */
object ClipboardUtil {

    /**
     * Puts the text on the clipboard as plain text; null text or context does nothing. Telling the
     * user is left to the caller.
     */
    @JvmStatic
    fun clipboardCopyText(context: Context?, text: CharSequence?) {
        if (context == null || text == null) {
            return
        }
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

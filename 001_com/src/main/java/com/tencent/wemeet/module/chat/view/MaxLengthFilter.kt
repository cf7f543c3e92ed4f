/*
 * Input filter that caps the text at max characters and shows a toast when input is rejected or
 * cut.
 */
package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.uikit.widget.toast.WMToast

class MaxLengthFilter(val max: Int, private val context: Context) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // keep is the room left once the replaced range is removed. With max 10, dest length 8 and
        // no selection it is 2: typing four characters yields the first two plus a toast, and a
        // single character passes unchanged through null.
        val keep = max - (dest.length - (dend - dstart))
        return when {
            keep <= 0 -> {
                WMToast.makeText(context, context.getString(R.string.wm_chat_notice_over_tip)).show()
                ""
            }
            keep >= end - start -> {
                null // keep original
            }
            else -> {
                if (source.length > keep) {
                    WMToast.makeText(context, context.getString(R.string.wm_chat_notice_over_tip)).show()
                }
                var sequence = source.subSequence(start, start + keep)
                // 去掉截断处残留的UTF-16代理对高位字符
                if (Character.isHighSurrogate(sequence[keep - 1])) {
                    sequence = sequence.subSequence(0, keep - 1)
                }
                if (sequence.isEmpty()) {
                    ""
                } else {
                    sequence
                }
            }
        }
    }
}

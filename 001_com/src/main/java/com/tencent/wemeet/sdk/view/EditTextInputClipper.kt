/*
 * Clips an EditText's content after each edit to a maximum size, counted in chars or UTF-8 bytes,
 * and can also remove emoji. trimText reads the limit from an integer resource. trimTextExt
 * installs a TextWatcher whose afterTextChanged passes the text and cursor to trimContent and
 * writes the result back only when it differs.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.EmojiUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EditTextInputClipper(private val mEditText: EditText) {
    data class Result(val content: String, val selection: Int)

    fun trimText(maxLengthRes: Int, filterEmoji: Boolean, countBytes: Boolean = false) {
        trimTextExt(
            maxLength = AppGlobals.application.resources.getInteger(maxLengthRes),
            filterEmoji = filterEmoji,
            countBytes = countBytes
        )
    }

    fun trimTextExt(maxLength: Int, filterEmoji: Boolean, countBytes: Boolean = false) {
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                val content = editable.toString()
                val result = trimContent(
                    content,
                    mEditText.selectionEnd,
                    maxLength,
                    filterEmoji,
                    countBytes
                )
                // setText fires this watcher again; the second pass finds nothing to trim, so the
                // check stops a loop.
                if (result.content != content) {
                    var selection = result.selection
                    // The cursor can point past the shortened text, e.g. cursor 10 with 8 chars
                    // kept, so it is clamped to 8.
                    if (selection > result.content.length) {
                        selection = result.content.length
                    }
                    mEditText.setText(result.content)
                    mEditText.setSelection(selection)
                }
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * @param selection 需确保在输入长度范围内
     */
    private fun trimContent(
        content: String,
        selection: Int,
        max: Int,
        filterEmoji: Boolean,
        countBytes: Boolean
    ): Result {
        val len = content.length
        val trimmed = StringBuilder()
        var curSelection = selection
        var i = 0
        var count = 0
        // Walks one code point at a time, adding 1 or 2 chars or its UTF-8 byte size for each kept
        // one, and stops at the first that would push the total past max.
        while (i < len) {
            val charSize: Int =
                if (Character.isSurrogate(content[i])) 2 else 1
            val end: Int
            end = i + charSize
            // A surrogate at the very end has no partner, so the scan logs and stops there.
            if (end > len) {
                val e = IndexOutOfBoundsException("$end > $len")
                LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
                break
            }
            val codePoint = content.codePointAt(i)
            // 不同类型字符可能占用不同字节数
            val byteSize = if (countBytes) bytesOfCodePoint(codePoint) else charSize
            if (filterEmoji && EmojiUtil.isEmojiCharacter(codePoint)) {
                // 模拟删除，光标随之前移
                curSelection = (curSelection - charSize).coerceAtLeast(0)
            } else {
                count += byteSize
                if (count > max) break // 后续字符串直接忽略不钻研了
                trimmed.appendRange(content, i, end)
            }
            i = end
        }
        return Result(trimmed.toString(), curSelection)
    }

    /**
     * UTF-8 length of a code point: 'a' takes 1 byte, 0xE9 takes 2, a CJK char such as 0x4E2D
     * takes 3, and anything above 0xFFFF takes 4.
     */
    private fun bytesOfCodePoint(codePoint: Int): Int {
        return when (codePoint) {
            in 0x00..0x7F -> 1 // 0xxxxxxx
            in 0x80..0x7FF -> 2 // 110xxxxx
            in 0x800..0xFFFF -> 3 // 1110xxxx
            else -> 4 // 11110xxx
        }
    }
}

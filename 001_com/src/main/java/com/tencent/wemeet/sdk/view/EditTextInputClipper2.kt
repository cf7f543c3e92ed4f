/*
 * Caps an EditText's content as the user edits. trimText reads the limit from an integer resource
 * and adds a watcher that passes each new text and cursor to trimContent, writing back only a
 * changed result. trimContent keeps a prefix of code points whose weights sum to at most the
 * limit, optionally drops emoji, and moves the cursor back for each drop.
 */
package com.tencent.wemeet.sdk.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.EmojiUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class EditTextInputClipper2(private val mEditText: EditText) {
    data class Result(val content: String, val selection: Int)

    /**
     * Each call adds one more watcher, and zh2Byte wins over countBytes when both are true.
     */
    fun trimText(maxLengthRes: Int, filterEmoji: Boolean, countBytes: Boolean = false, zh2Byte: Boolean = false) {
        val max = AppGlobals.application.resources.getInteger(maxLengthRes)
        mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                val result = trimContent(content, mEditText.selectionEnd, max, filterEmoji, countBytes, zh2Byte)
                // setText re-enters this method, but that text already fits, so the second pass
                // changes nothing and stops.
                if (result.content != content) {
                    // Chars cut from the tail do not move the selection, so it is clamped to the
                    // new length.
                    val selection = if (result.selection > result.content.length) {
                        result.content.length
                    } else {
                        result.selection
                    }
                    // 这里回调回来的内容确实已经长度限制了，为了不重复截取这里直接置入内容
                    mEditText.setText(result.content)
                    mEditText.setSelection(selection)
                }
            }
        })
    }

    private fun trimContent(content: String, initialSelection: Int, max: Int, filterEmoji: Boolean, countBytes: Boolean, zh2Byte: Boolean): Result {
        val length = content.length
        val sb = StringBuilder()
        var totalCount = 0
        // selection 需要随着删除而移动
        var selection = initialSelection
        var i = 0
        while (i < length) {
            // A lone surrogate at the end trips the check below and stops the walk.
            val charCount = if (content[i].isSurrogate()) 2 else 1
            if (i + charCount > length) {
                LoggerHolder.log(
                    3, LogTag.DEFAULT.name, null,
                    IndexOutOfBoundsException("${i + charCount} > $length"),
                    "unknown_file", "unknown_method", 0
                )
                break
            }
            val codePoint = content.codePointAt(i)
            // For example, "ab中" weighs 1+1+2=4 with zh2Byte, 1+1+3=5 with countBytes, and 3
            // otherwise.
            val byteCount = when {
                zh2Byte -> bytesOfCodePointWithZh2Byte(codePoint)
                countBytes -> bytesOfCodePoint(codePoint)
                else -> charCount
            }
            if (filterEmoji && EmojiUtil.isEmojiCharacter(codePoint)) {
                selection = Math.max(selection - charCount, 0)
            } else if (totalCount + byteCount <= max) {
                totalCount += byteCount
                sb.append(content, i, i + charCount)
            } else {
                // The first code point that would exceed max ends the scan, even if later ones
                // would fit.
                break
            }
            i += charCount
        }
        return Result(sb.toString(), selection)
    }

    /**
     * Gives the UTF-8 length of a code point: 0x4E2D gives 3, and 0x1F600 gives 4.
     */
    private fun bytesOfCodePoint(codePoint: Int): Int {
        return when {
            codePoint in 0x0..0x7F -> 1
            codePoint in 0x80..0x7FF -> 2
            codePoint in 0x800..0xFFFF -> 3
            else -> 4
        }
    }

    /**
     * Works like bytesOfCodePoint, but the 0x800..0xFFFF range, where CJK chars sit, weighs 2.
     */
    private fun bytesOfCodePointWithZh2Byte(codePoint: Int): Int {
        return when {
            codePoint in 0x0..0x7F -> 1
            codePoint in 0x80..0x7FF -> 2
            codePoint in 0x800..0xFFFF -> 2
            else -> 4
        }
    }
}

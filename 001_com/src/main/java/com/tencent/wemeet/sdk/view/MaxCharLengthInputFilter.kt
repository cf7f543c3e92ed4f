/*
 * Limits an EditText by display width instead of by char count: chars with codes 32 to 127 weigh
 * 1, and every other char weighs 2, including each half of a surrogate pair. filter weighs the
 * current text without the range being replaced and works out how much room is left. It then
 * rejects the input, accepts it unchanged, or returns a prefix of it that fits. getLetterSize is
 * the one weighting rule used by both the counting pass and the cutting pass.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 *  按字符宽度限制长度：ASCII可见字符占1个，其他字符（如汉字）占2个
 */
class MaxCharLengthInputFilter(private val maxCharLength: Int) : BaseInputFilter() {

    companion object {

        // 英文、数字、字符占1个位置
        const val SINGLE_LETTER_SIZE = 1

        // 中文字符占2个位置
        const val DOUBLE_LETTER_SIZE = 2
    }

    override val filterType: FilterType get() {
        return FilterType.MaxCharFilter
    }

    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int,
        dest: Spanned, destStart: Int, destEnd: Int
    ): CharSequence? {
        var charIndex = 0
        // 剔除将要被替换的字。
        var selectionCharCount = 0
        var totalCharCount = 0
        dest.forEach {
            if (charIndex in destStart until destEnd) {
                selectionCharCount += getLetterSize(it)
            }
            totalCharCount += getLetterSize(it)
            charIndex++
        }

        // selectCharCount 为0时说明destStart == destEnd，即不需要进行替换。
        val appendCount = maxCharLength - (totalCharCount - selectionCharCount)
        if (appendCount <= 0) {
            return ""
        }
        var sourceTotalCount = 0
        // The whole source is weighed here, from 0 rather than from sourceStart.
        for (i in 0 until source.length) {
            val c = source[i]
            sourceTotalCount += getLetterSize(c)
        }

        if (appendCount >= sourceTotalCount) {
            return null
        } else {
            val sbBuffer = StringBuffer()
            var count = appendCount
            // Example with 2 units of room: source "中a" keeps "中", because count lands exactly on
            // 0. Source "a中" keeps only "a", because the wide char drives count to -1.
            for (i in 0 until source.length) {
                val c = source[i]
                count -= getLetterSize(c)
                if (count <= 0) {
                    if ((isLetter(c) || count >= 0) && !Character.isHighSurrogate(c)) { // 如果是字母则追加到末尾
                        sbBuffer.append(c)
                    } else if (Character.isLowSurrogate(c) && sbBuffer.isNotEmpty() &&
                        Character.isHighSurrogate(sbBuffer[sbBuffer.length - 1])
                    ) {
                        // A low surrogate that does not fit means its high half was appended on
                        // the previous pass, so that half is removed to avoid leaving half a pair.
                        sbBuffer.setLength(sbBuffer.length - 1)
                    }
                    return sbBuffer
                } else {
                    sbBuffer.append(c)
                }
            }
            return sbBuffer
        }
    }

    private fun getLetterSize(letter: Char): Int {
        return if (isSingleChar(letter)) {
            SINGLE_LETTER_SIZE
        } else {
            DOUBLE_LETTER_SIZE
        }
    }

    private fun isLetter(letter: Char): Boolean {
        return letter in 'a'..'z' || letter in 'A'..'Z' || letter in '0'..'9'
    }

    /** ASCII表中32-127（数字、英文、半角标点符号等）视为半角字符。
     */
    private fun isSingleChar(letter: Char): Boolean {
        // Control chars such as '\n' (code 10) fall outside this range, so they weigh 2.
        return letter.code in 32..127
    }
}

package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * Limits the edited text to maxBytes, counting each char by its encoded size in the platform
 * default charset.
 */
class MaxBytesInputFilter(private val maxBytes: Int): BaseInputFilter() {

    override val filterType: FilterType get() {
        return FilterType.MaxBytesFilter
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 原始字符串长度
        var dBytesCount = 0
        var dIndex = 0
        for (ch in dest) {
            // Chars in the replaced range dstart..dend are skipped, as the source replaces them;
            // e.g. dest "ab", replacing index 0 gives 1.
            if (dstart <= (dIndex++) && dIndex <= dend) {
                continue
            }
            dBytesCount += getByteSize(ch)
        }

        // 除去原始字符后可加内容长度
        var availableBytesCount = maxBytes - dBytesCount
        if (availableBytesCount <= 0) {
            return ""
        }
        var insertLength = 0
        for (i in 0 until source.length){
            insertLength += getByteSize(source[i])
        }
        // null tells the platform to accept the source unchanged.
        if (availableBytesCount >= insertLength){
            return null
        }
        val stringBuff = StringBuffer()
        for (i in 0 until source.length){
            val ch = source[i]
            availableBytesCount -= getByteSize(ch)
            // Stops at the char that reaches or passes the limit; a multi-byte char that would
            // overflow, or a high surrogate whose pair no longer fits, is left out, a single-byte
            // one is kept.
            if (availableBytesCount <= 0){
                 if (getByteSize(ch) > 1 && availableBytesCount < 0 || Character.isHighSurrogate(ch)){
                     return stringBuff
                 }
                stringBuff.append(source[i])
                break
            } else {
                stringBuff.append(source[i])
            }
        }
        return stringBuff
    }

    private fun getByteSize(char: Char): Int{
        val str = char.toString()
        return str.toByteArray().size
    }
}

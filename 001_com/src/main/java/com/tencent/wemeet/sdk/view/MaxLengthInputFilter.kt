/*
 * Caps text at max chars by plain char count. It returns "" to reject input, null to accept it, or
 * a prefix of it, and it never cuts between the two halves of a surrogate pair.
 */
package com.tencent.wemeet.sdk.view

import android.text.Spanned

class MaxLengthInputFilter(private val max: Int) : BaseInputFilter() {

    override val filterType: FilterType get() {
        return FilterType.MaxLengthFilter
    }

    override fun filter(
        source: CharSequence, sourceStart: Int, sourceEnd: Int,
        dest: Spanned, destStart: Int, destEnd: Int
    ): CharSequence? {
        // Room is max minus what stays of dest after the replaced range. For example, max 5 and
        // dest "abc" with nothing selected give 2.
        return when (val appendCount = max - (dest.length - (destEnd - destStart))) {
            // no room left, reject the input
            in Int.MIN_VALUE..0 -> ""
            // keep only the part of source that fits
            in 1 until sourceEnd - sourceStart -> {
                val highSurrogateIndex = sourceStart + appendCount - 1
                // If the last kept char is a high surrogate, the cut moves before it. With 2 units
                // of room, "d" plus an emoji plus "x" yields just "d".
                if (Character.isHighSurrogate(source[highSurrogateIndex])) {
                    source.subSequence(sourceStart, highSurrogateIndex)
                        .takeIf { it.isNotEmpty() }
                        ?: ""
                } else {
                    source.subSequence(sourceStart, sourceStart + appendCount)
                }
            }
            // no need to magic
            else -> null
        }
    }
}

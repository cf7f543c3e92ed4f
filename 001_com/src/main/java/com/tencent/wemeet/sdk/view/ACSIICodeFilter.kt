package com.tencent.wemeet.sdk.view

import android.text.Spanned

/**
 * ACSII码过滤，默认只过滤了大于127的字符
 */
class ACSIICodeFilter( private val maxAscii :Int=127):BaseInputFilter() {
    override val filterType =
        FilterType.ACSIICodeFilter

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        for (i in start until end) {
            // Once a character above maxAscii is matched, every character above maxAscii is
            // removed from the whole source, not only inside start..end.
            if (source[i].toInt() > maxAscii) {
                //null ：不过滤
                // "": 吞掉输入
                return source.toString()
                        .filter { it.toInt() <= maxAscii }
            }
        }

        // Returning null keeps the input as typed.
        return null
    }


}

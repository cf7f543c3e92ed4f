package com.tencent.wemeet.module.account.activity.businesscard

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the business card's item 7: drops Chinese characters (CJK ideographs) from what
 * is typed or pasted and keeps everything else.
 */
class ChineseNoAllowInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        for (i in start until end) {
            val c = source[i]
            if (Character.UnicodeScript.of(c.code) != Character.UnicodeScript.HAN) kept.append(c)
        }
        return if (kept.length == end - start) null else kept
    }
}

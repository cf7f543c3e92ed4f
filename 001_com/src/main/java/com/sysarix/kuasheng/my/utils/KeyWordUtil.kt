package com.sysarix.kuasheng.my.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.util.regex.Pattern

/**
 * Highlights a keyword inside a text.
 */
object KeyWordUtil {

    /**
     * Returns [text] with every occurrence of [keyword] (taken literally) drawn in [color].
     */
    @JvmStatic
    fun matcherSearchTitle(color: Int, text: String?, keyword: String?): SpannableString {
        val s = SpannableString(text ?: "")
        if (text.isNullOrEmpty() || keyword.isNullOrEmpty()) return s
        val m = Pattern.compile(Pattern.quote(keyword)).matcher(s)
        while (m.find()) {
            s.setSpan(ForegroundColorSpan(color), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return s
    }
}

/*
 * Builds SpannableStrings that colour parts of a text with ForegroundColorSpan, and the methods
 * share no state. convertColorText colours the first exact occurrence of one substring.
 * searchSetSpan splits a keyword on whitespace and colours one match only: the first match of the
 * first word that occurs. getTextQuerySearchSpan asks TextSearcher.indexOf where each query word
 * sits, takes those slices of the text, and colours every case-insensitive occurrence of them.
 */
package com.sysarix.kuasheng.common.kit.util

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic
import kotlin.text.RegexOption

object SpannableStringUtil {

    //修改字体颜色
    @JvmStatic
    fun convertColorText(
        oriText: String?,
        colorText: String?,
        color: Int
    ): SpannableString {
        // A null text becomes empty, and only the first occurrence is coloured: "abcabc" with "bc"
        // gets a span over 1..3, while a missing substring leaves the text plain.
        val oriTextNotnull = oriText.orEmpty()
        val result = SpannableString(oriTextNotnull)
        if (!TextUtils.isEmpty(colorText)) {
            val start = oriTextNotnull.indexOf(colorText!!)
            if (start != -1) {
                val end = start + colorText.length
                result.setSpan(
                    ForegroundColorSpan(color), start, end,
                    0
                )
            }
        }
        return result
    }

    //只高亮第一个命中的关键词
    fun searchSetSpan(context: Context?, content: String?, keyword: String?): SpannableString? {
        if (content.isNullOrEmpty()) {
            return SpannableString("")
        }

        val span = SpannableString(content)

        if (keyword.isNullOrEmpty()) {
            return span
        }
        return try {
            // Trimming first keeps split from yielding an empty leading word. Words are tried in
            // order, so for content "a bar foo" and keyword "Foo bar" only "foo" at 6..9 is
            // coloured, although "bar" comes earlier.
            val split = keyword.trim().split("\\s+".toRegex()).toTypedArray()

            for (key in split) {
                // Quoting makes the word match literally, so regex characters in the keyword are
                // not treated as pattern syntax.
                val pattern = Pattern.compile(Pattern.quote(key), Pattern.CASE_INSENSITIVE)
                val matcher: Matcher = pattern.matcher(content)

                if (matcher.find()) {
                    span.setSpan(
                        ForegroundColorSpan(Color.parseColor("#6760EF")),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    break
                }
            }
            span
        } catch (  e: Exception) {
            SpannableString("")
        }


    }


    /**
     * 根据索引标记变色
     * @param key 查询值
     * @param name 文本值
     * @param color 前景色--默认蓝色
     */
    fun getTextQuerySearchSpan(key: String?, name: String?, color: Int = Color.parseColor("#6760ef")): CharSequence? {
        if (key.isNullOrBlank() || name.isNullOrBlank()) {
            return name
        }

        //按空格将key切分,存入搜索队列
        val ks = mutableListOf<String>()
        key.trim().split("\\s+".toRegex()).forEach { k ->
            val q = TextQuery(k)
            val text = q.text
            // A null result returns null from the whole method, because forEach's lambda is
            // inline. So if any one word is unmatched, the caller gets null rather than name.
            val indexes = TextSearcher.indexOf(q.t9, name, text.lowercase(Locale.getDefault()))
                ?: return null
            val substring = name.substring(indexes[0], indexes[1])
            if (substring.isNotBlank()) {
                ks.add(substring)
            }
        }

        if (ks.isEmpty()) {
            return name
        }

        val spannable = SpannableStringBuilder(name)
        try {
            for (q in ks) {
                // Every case-insensitive occurrence of each slice is coloured. Because range.last
                // is inclusive, end + 1 is used: "lo" in "Hello" spans 3..5. The start <= end
                // check skips an empty match.
                Regex(Regex.escape(q), RegexOption.IGNORE_CASE).findAll(name).forEach {
                    val start = it.range.first
                    val end = it.range.last
                    if (start <= end) {
                        spannable.setSpan(
                            ForegroundColorSpan(color),
                            start, end + 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            return name
        }

        return spannable
    }
}

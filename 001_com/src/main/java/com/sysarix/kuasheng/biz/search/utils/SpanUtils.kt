/*
 * Builds highlighted copies of search results by coloring keyword hits with a foreground span in
 * contact_search_hit. The Spannable overload copies its input and colors only the first
 * case-insensitive occurrence of the whole keyword. The String overload wraps its input and
 * forwards to the SpannableString overload. That overload splits the keyword on whitespace and
 * colors either the first word's first match or every match of every word, writing the spans into
 * the passed object itself. A separate extension renders HTML markup through HtmlFormatter and
 * falls back to plain text on any error.
 */
package com.sysarix.kuasheng.biz.search.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.sysarix.kuasheng.biz.search.R
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatter
import com.sysarix.kuasheng.func.richtext.htmltextview.HtmlFormatterBuilder
import com.sysarix.kuasheng.func.richtext.htmltextview.listener.AtTagListener

class SpanUtils {
    companion object {

        /**
         * 搜索内容中的关键字高亮显示
         *
         * @return SpannableString
         */
        fun searchSetSpan(contx: Context, content: Spannable, keyword: String): SpannableString {
            // The copy keeps the highlight off the caller's Spannable.
            val spanString = SpannableString(content)
            // An empty keyword returns the unhighlighted copy.
            if (TextUtils.isEmpty(keyword)) {
                return spanString
            }
            // Only the first occurrence is highlighted; the match is found case-insensitively on
            // the original text, so the end uses keyword.length.
            val index = content.toString().indexOf(keyword, ignoreCase = true)
            if (index >= 0) {
                spanString.setSpan(
                        ForegroundColorSpan(
                                ContextCompat.getColor(
                                        contx,
                                        R.color.contact_search_hit
                                )
                        ), index, index + keyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spanString
        }

        /**
         * 搜索内容中的关键字高亮显示
         *
         * @return SpannableString
         */
        fun searchSetSpan(
                contx: Context,
                content: String?,
                keyword: String,
                isAll: Boolean = true
        ): SpannableString {
            // SpannableString(null) would fail, so a null content is passed on as an empty string.
            return searchSetSpan(contx, SpannableString(content ?: ""), keyword, isAll)
        }

        fun searchSetSpan(
                contx: Context,
                content: SpannableString?,
                keyword: String,
                isAll: Boolean = true
        ): SpannableString {
            // Null or empty content returns a fresh empty string, so content is non-null from here
            // on and the final content!! holds.
            if (TextUtils.isEmpty(content)) {
                return SpannableString("")
            }

            val data = content.toString()

            // 按空白字符拆分关键字
            val searchKeywordList = Regex("\\s+").split(keyword)
            try {
                if (!isAll) {
                    val searchKeyword = searchKeywordList[0]
                    // The keyword is escaped so it matches literally, symbols like "(" included.
                    val regex = Regex.escape(searchKeyword).toRegex(RegexOption.IGNORE_CASE)
                    val matchRes = regex.find(data)
                    // An empty word matches with an empty range such as 0..-1, which this check
                    // skips so that no zero-length span is set.
                    if (null != matchRes && matchRes.range.first <= matchRes.range.last) {
                        // The span goes onto the caller's object. range.last is inclusive, so
                        // adding 1 gives the exclusive end, e.g. a match at 2..4 spans [2, 5).
                        content?.setSpan(
                                ForegroundColorSpan(
                                        ContextCompat.getColor(
                                                contx,
                                                R.color.contact_search_hit
                                        )
                                ),
                                matchRes.range.first,
                                matchRes.range.last + 1,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    for (searchKeyword in searchKeywordList) {
                        val regex = Regex.escape(searchKeyword).toRegex(RegexOption.IGNORE_CASE)
                        // findAll yields a lazy Sequence and map is lazy too, so joinToString is
                        // what visits each match and sets its span. The joined text itself is
                        // discarded.
                        regex.findAll(data).map { word ->
                            if (word.range.first <= word.range.last) {
                                content?.setSpan(
                                        ForegroundColorSpan(
                                                ContextCompat.getColor(
                                                        contx,
                                                        R.color.contact_search_hit
                                                )
                                        ),
                                        word.range.first,
                                        word.range.last + 1,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                        }.joinToString()
                    }
                }
            } catch (e: Exception) {
                // A failure midway keeps the spans set before it, and content is still returned.
                e.printStackTrace()
            }
            return content!!
        }

        /**
         * Logs the raw text, then renders it through HtmlFormatter with an at-tag listener that
         * shows no at markers or backgrounds. Any Throwable falls back to toString, which yields
         * "null" for a null receiver.
         */
        fun CharSequence?.regular(): CharSequence {
            KyLog.et("ImKtExt", "TextView.regular: content:" + this)
            try {
                return HtmlFormatter.setHtml(
                        HtmlFormatterBuilder(object : AtTagListener {
                            override fun needShowAt(atId: String?) = false
                            override fun getAtImageType(id: String?) = 0
                            override fun needShowAtBg(atId: String?) = false
                        }, null, null, null, null), this.toString()
                )
            } catch (e: Throwable) {
            }
            return this.toString()
        }

    }

}

/*
 * Binds one search-result row for a message type and colors the part of its name that matches the
 * query. bind first checks, in lowercase, whether the query is contained in the name. It then asks
 * TextSearcher for a range and cuts that range out of the original-case name. searchSetSpan colors
 * every case-insensitive occurrence of each whitespace-separated piece of that fragment. A click
 * on the row hands the item to the listener.
 */
package com.sysarix.kuasheng.biz.work_assistant.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.sysarix.kuasheng.biz.work_assistant.bean.WorkAssistSearchType
import com.sysarix.kuasheng.biz.work_assistant.databinding.ItemSearchWorkAssistSortBinding
import com.sysarix.kuasheng.biz.work_assistant.interf.OnWorkAssistSearchListener
import com.sysarix.kuasheng.biz.work_assistant.search.WorkAssistTextQuery
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.TextSearcher

import java.util.Locale

class WorkAssistSearchViewHolder : RecyclerView.ViewHolder {

    var context: Context? = null
    var binding: ItemSearchWorkAssistSortBinding? = null
    var listener: OnWorkAssistSearchListener? = null

    constructor(view: View) : super(view)
    constructor(
        context: Context?,
        itemView: View,
        listener: OnWorkAssistSearchListener?
    ) : this(itemView) {
        this.binding = ItemSearchWorkAssistSortBinding.bind(itemView)
        this.context = context
        this.listener = listener
    }

    fun bind(item: WorkAssistSearchType?, query: WorkAssistTextQuery?) {

        val lowerType = item?.messageType?.lowercase(Locale.getDefault())
        val lowerText = query?.text?.lowercase(Locale.getDefault())
        // Both sides are lowercased with the default locale. If the item, its type name or the
        // query text is null, there is no highlight.
        val seleIndex = lowerType != null && lowerText != null && lowerType.contains(lowerText)
        val selectKey = if (seleIndex) {
            val ranges =
                TextSearcher.indexOf(query!!.t9, item!!.messageType, lowerText)
            // The first two values are used as the start and end of a substring. For example, [6,
            // 13] on "Leave Request" gives "Request". Fewer values, or an end past the name's
            // length, give an empty keyword.
            if ((ranges != null) && (ranges.size >= 2) && item.messageType!!.length >= ranges[1]) {
                item.messageType?.substring(
                    ranges[0],
                    ranges[1]
                ).toString()
            } else ""
        } else ""

        // When messageType is null, the text is set to null and the row is left blank.
        binding?.tv?.text = item?.messageType?.let {
            searchSetSpan(
                it,
                selectKey,
            )
        }
        // The listener receives the item, which may be null, together with the clicked view.
        binding?.item?.setOnClickListener {
            listener?.onClick(it, item)
        }
    }

    // Highlights every whitespace-separated keyword found in the content
    private fun searchSetSpan(content: String, keyword: String): SpannableString {
        if (TextUtils.isEmpty(content)) {
            return SpannableString("")
        }
        val spannableString = SpannableString(content)
        // An empty keyword splits into one empty piece. That piece's regex matches empty strings,
        // which the range check below filters out.
        val s = keyword.split("\\s+".toRegex())
        try {
            for (key in s) {
                // The keyword is escaped so it matches literally, metacharacters included; any
                // exception is caught below, leaving spans set so far.
                val regex = Regex.escape(key).toRegex(RegexOption.IGNORE_CASE)
                val matchResults = regex.findAll(content)
                matchResults.forEach {
                    // An empty match has first equal to last plus one, so it is skipped. Spans are
                    // only added when a context was supplied through the three-argument
                    // constructor.
                    if (it.range.first <= it.range.last && null != context) {
                        // The end index is last + 1 because setSpan takes an exclusive end.
                        // SPAN_EXCLUSIVE_INCLUSIVE makes any text inserted right after a match
                        // take the color too.
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor("#6760EF")),
                            it.range.first,
                            it.range.last + 1,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The error is logged and the partially spanned string is still returned.
            KyLog.e("WorkAssistSearchViewHolder", "searchSetSpan e:$e")
        }
        return spannableString
    }
}

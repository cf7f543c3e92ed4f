package com.sysarix.kuasheng.common.ui.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * Builds styled text piece by piece: each style call applies to the piece appended last.
 * Made with [with], [create] also puts the text into that TextView.
 */
class SpanUtils() {

    private var textView: TextView? = null
    private val builder = SpannableStringBuilder()
    private var text: CharSequence? = null
    private var foregroundColor: Int? = null
    private var bold = false
    private var clickSpan: ClickableSpan? = null

    companion object {
        @JvmStatic
        fun with(textView: TextView?): SpanUtils = SpanUtils().also { it.textView = textView }
    }

    fun append(text: CharSequence): SpanUtils {
        applyLast()
        this.text = text
        return this
    }

    fun setForegroundColor(color: Int): SpanUtils {
        foregroundColor = color
        return this
    }

    fun setBold(): SpanUtils {
        bold = true
        return this
    }

    fun setClickSpan(span: ClickableSpan): SpanUtils {
        clickSpan = span
        return this
    }

    fun create(): SpannableStringBuilder {
        applyLast()
        textView?.text = builder
        return builder
    }

    private fun applyLast() {
        val piece = text ?: return
        val start = builder.length
        builder.append(piece)
        val end = builder.length
        foregroundColor?.let {
            builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (bold) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        clickSpan?.let {
            builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        text = null
        clickSpan = null
        foregroundColor = null
        bold = false
    }
}

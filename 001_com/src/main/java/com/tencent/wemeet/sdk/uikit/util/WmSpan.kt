/*
 * Builds Spannable copies of text with one WmClickableSpan attached over a chosen range. Both
 * clickableSpan overloads copy the text, or a string resolved from a resource id, into a
 * SpannableStringBuilder and attach the span with exclusive bounds. clickableSpanSafety first
 * validates the range through checkRange, which logs each rejected case, and on failure falls back
 * to the empty range 0..0 instead of passing bad indices to setSpan.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

object WmSpan {
    private fun formatRange(start: Int, end: Int): String {
        return "($start ... $end)";
    }

    /**
     * Returns true only when 0 <= start <= end <= len. The checks run in order, so start 5 and end
     * 3 is reported as end-before-start even when len is 2. Each failure writes one log line and
     * returns false.
     */
    private fun checkRange(start: Int, end: Int, len: Int): Boolean {
        if (start > end) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, formatRange(start, end) + " has end before start", null, "unknown_file", "unknown_method", 0);
            return false;
        }
        if ((start > len) || (end > len)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, formatRange(start, end) + " ends beyond length " + len, null, "unknown_file", "unknown_method", 0);
            return false;
        }
        if ((start < 0) || (end < 0)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, formatRange(start, end) + " starts before 0", null, "unknown_file", "unknown_method", 0);
            return false;
        }
        return true;
    }

    /**
     * Takes the same parameters and defaults as clickableSpan. For text "abc", start 1 and end 9
     * fails the length check, is logged twice, and returns the text with the span over 0..0, so no
     * characters become clickable.
     */
    fun clickableSpanSafety(context: Context,
                            text: CharSequence,
                            start: Int = 0,
                            end: Int = text.length,
                            textColor: Int = ContextCompat.getColor(context, R.color.wm_b3),
                            clickInterval: Int = 100,
                            func: ((View) -> Unit)? = null) : Spannable {
        if (!checkRange(start, end, text.length)) {
            LoggerHolder.log(1, LogTag.DEFAULT.name, "illegal argument $start $end, $text", null, "unknown_file", "unknown_method", 0)
            return clickableSpan(context, text, 0, 0, textColor, clickInterval, func)
        }
        return clickableSpan(context, text, start, end, textColor, clickInterval, func)
    }
    /**
     * 将一个字符串中的包含点击区域的子字符串变成可以点击的子字符串
     *
     * @param context 上下文
     * @param text 原始字符串
     * @param start 点击区域起始位置
     * @param end 点击区域结束位置
     * @param textColor 子字符串的色值
     * @param func 点击回调
     * @return 处理后的字符串
     */
    fun clickableSpan(context: Context,
                      text: CharSequence,
                      start: Int = 0,
                      end: Int = text.length,
                      textColor: Int = ContextCompat.getColor(context, R.color.wm_b3),
                      clickInterval: Int = 100,
                      func: ((View) -> Unit)? = null) : Spannable {
        // Copying into a builder leaves the caller's text unchanged. The span covers start up to
        // but not including end, and it does not grow when text is inserted at either edge.
        val spanBuilder =  SpannableStringBuilder(text)
        spanBuilder.setSpan(WmClickableSpan(context, textColor, clickInterval, func), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanBuilder
    }

    fun clickableSpan(context: Context,
                      @StringRes stringId: Int,
                      start: Int = 0,
                      end: Int,
                      textColor: Int = ContextCompat.getColor(context, R.color.wm_b3),
                      clickInterval: Int = 100,
                      func: ((View) -> Unit)? = null) : Spannable {
        // This overload requires end and does no range check. Indices beyond the resolved string
        // make setSpan throw IndexOutOfBoundsException.
        val spanBuilder =  SpannableStringBuilder(context.getString(stringId))
        spanBuilder.setSpan(WmClickableSpan(context, textColor, clickInterval, func), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spanBuilder
    }

}

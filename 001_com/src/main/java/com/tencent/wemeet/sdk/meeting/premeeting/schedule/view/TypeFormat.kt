/*
 * Turns a raw value into styled text. A subclass's convert reshapes the value, and format appends
 * a suffix. The converted part gets the default typeface and the suffix a fixed size of 24 pixels.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.tencent.wemeet.sdk.base.widget.CustomTypefaceSpan

abstract class TypeFormat {

    abstract fun convert(time: String): String

    fun format(value: String, append: String): Spannable {
        // Empty input, an empty conversion and an exception thrown by convert all yield an empty
        // spannable.
        if (value.isEmpty()) {
            return SpannableString("")
        }

        try {
            val converted = convert(value)
            if (converted.isNotEmpty()) {
                // If convert returns "10" and append is " min", the spans cover 0..2 and 2..6.
                val str = converted + append
                return SpannableStringBuilder(str).apply {
                    setSpan(
                        CustomTypefaceSpan("", Typeface.DEFAULT),
                        0,
                        converted.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        AbsoluteSizeSpan(24),
                        converted.length,
                        str.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return SpannableString("")
    }
}

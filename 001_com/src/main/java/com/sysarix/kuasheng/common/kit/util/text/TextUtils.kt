package com.sysarix.kuasheng.common.kit.util.text

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

/**
 * Text helpers for TextViews.
 */
object TextUtils {

    /**
     * Shows [text] in [textView] with each occurrence of [highLight] in [color] and clickable:
     * a tap on it calls [onClick] with the text view. A null or empty [highLight] shows the plain
     * text.
     */
    @JvmStatic
    fun setTextHighLightWithClick2(
        textView: TextView,
        color: Int,
        text: String,
        highLight: String?,
        onClick: View.OnClickListener
    ) {
        if (highLight.isNullOrEmpty()) {
            textView.text = text
            return
        }
        val spannable = SpannableString(text)
        var start = text.indexOf(highLight)
        while (start >= 0) {
            spannable.setSpan(
                TextColorClickSpan(color, false, onClick),
                start, start + highLight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = text.indexOf(highLight, start + highLight.length)
        }
        textView.text = spannable
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}

package com.sysarix.kuasheng.im.utils

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/**
 * How many lines a TextView's current text takes when laid out [textViewWidth] pixels wide with
 * the view's paint, padding and line spacing, before any maxLines cut.
 */
object TextViewLinesUtil {

    @JvmStatic
    fun getTextViewLines(textView: TextView, textViewWidth: Int): Int {
        val width = textViewWidth - textView.compoundPaddingLeft - textView.compoundPaddingRight
        if (width <= 0) return textView.lineCount
        val text = textView.text ?: return 0
        val layout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(
                text, textView.paint, width, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding
            )
        }
        return layout.lineCount
    }
}

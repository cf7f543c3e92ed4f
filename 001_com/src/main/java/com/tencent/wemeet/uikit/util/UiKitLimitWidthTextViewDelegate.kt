/*
 * Exposes a TextView's text and sets new text after sizing the view: either fixed at maxWidthPixel
 * or WRAP_CONTENT, chosen from the measured width of the new text. Relayout is requested only when
 * the width param actually changes.
 */
package com.tencent.wemeet.uikit.util

import android.view.ViewGroup
import android.widget.TextView
import kotlin.reflect.KProperty

internal class UiKitLimitWidthTextViewDelegate(
    private val maxWidthPixel: Int,
    private val lazyView: () -> TextView
) {
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): CharSequence {
        return lazyView().text
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        s: CharSequence
    ) {
        // The view must already have layout params, because their width is read and written below.
        if (lazyView().text != s) {
            val currentWidth = TextViewUtil.measureTextLength(lazyView(), s)
            var needRelayout = false
            // For example, with a limit of 200 a measured 250 pins the width to 200, while 150
            // gives WRAP_CONTENT.
            if (currentWidth > maxWidthPixel) {
                if (lazyView().layoutParams.width != maxWidthPixel) {
                    lazyView().layoutParams.width = maxWidthPixel
                    needRelayout = true
                }
            } else {
                if (lazyView().layoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT) {
                    lazyView().layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    needRelayout = true
                }
            }
            if (needRelayout) {
                lazyView().requestLayout()
            }
            lazyView().text = s
        }
    }
}

/*
 * Exposes a TextView's text as a CharSequence ViewProp, reading and writing the live view each
 * time.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.widget.TextView

internal class TextViewTextProp(
    private val lazyTextView: () -> TextView
) : ViewProp<CharSequence> {
    override var value: CharSequence
        get() = lazyTextView().text
        set(value) = lazyTextView().setText(value)
}

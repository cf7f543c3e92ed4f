/*
 * Text color prop that caches the last color set. The getter returns that cache, which starts at
 * BLACK, so colors applied to the view elsewhere are not seen.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.graphics.Color
import android.widget.TextView

/**
 * 设置字体颜色
 */
internal class TextViewTextColorProp(private val lazyTextView: () -> TextView) : ViewProp<Int> {
    private var color = Color.BLACK

    override var value: Int
        get() {
            return color
        }
        set(value) {
            color = value
            lazyTextView().setTextColor(value)
        }
}

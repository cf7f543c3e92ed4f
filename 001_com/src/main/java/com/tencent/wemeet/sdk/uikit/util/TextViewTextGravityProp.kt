/*
 * Gravity prop that caches the last value set. The getter reports that cache, which starts at
 * START or TOP, rather than the view's actual gravity.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.view.Gravity
import android.widget.TextView

/**
 * 设置文本的Gravity
 */
internal class TextViewTextGravityProp(private val lazyTextView: () -> TextView) : ViewProp<Int> {
    private var gravity = Gravity.START or Gravity.TOP

    override var value: Int
        get() {
            return gravity
        }
        set(value) {
            gravity = value
            lazyTextView().gravity = value
        }
}

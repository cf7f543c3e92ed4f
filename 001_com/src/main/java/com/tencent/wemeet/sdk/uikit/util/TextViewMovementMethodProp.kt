/*
 * Movement-method prop whose getter reads the live view and whose setter also makes the highlight
 * color transparent.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.graphics.Color
import android.text.method.MovementMethod
import android.widget.TextView

class TextViewMovementMethodProp(
    private val lazyView: () -> TextView
) : ViewProp<MovementMethod?> {
    /**
     * Null when the view has no movement method set.
     */
    override var value: MovementMethod?
        get() = lazyView().movementMethod
        set(value) {
            // The highlight reset runs even when value is null, so clearing the method still
            // leaves a transparent highlight.
            lazyView().movementMethod = value
            // 修复textview设置MovementMethod后，背景色高亮的问题
            lazyView().highlightColor = Color.TRANSPARENT
        }
}

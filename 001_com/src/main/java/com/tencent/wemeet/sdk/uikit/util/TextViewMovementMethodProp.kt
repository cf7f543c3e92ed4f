package com.tencent.wemeet.sdk.uikit.util

import android.graphics.Color
import android.text.method.MovementMethod
import android.widget.TextView

class TextViewMovementMethodProp(
    private val lazyView: () -> TextView
) : ViewProp<MovementMethod> {
    /**
     * Getter may return null from the view even though the type is non-null.
     */
    override var value: MovementMethod
        get() = lazyView().movementMethod
        set(value) {
            lazyView().movementMethod = value
            // 修复textview设置MovementMethod后，背景色高亮的问题
            lazyView().highlightColor = Color.TRANSPARENT
        }
}

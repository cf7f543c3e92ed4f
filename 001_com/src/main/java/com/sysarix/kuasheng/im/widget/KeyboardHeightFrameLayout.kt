package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A panel under the chat input line (emoji, "+" actions) that opens at the keyboard's height in
 * place of the keyboard.
 */
class KeyboardHeightFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), InputAwareLayout.InputView {

    override fun show(height: Int, immediate: Boolean) {
        val params = layoutParams
        if (params != null && height > 0) {
            params.height = height
            layoutParams = params
        }
        visibility = View.VISIBLE
    }

    override fun hide(immediate: Boolean) {
        visibility = View.GONE
    }

    override fun isShowing(): Boolean = visibility == View.VISIBLE
}

package com.sysarix.kuasheng.im.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import com.sysarix.kuasheng.common.kit.ext.dp2px

/**
 * Root of the chat screen: decides between the soft keyboard and one attached input panel (emoji,
 * "+" actions) under the input line, so that only one of them is shown at a time and a panel
 * takes the keyboard's height.
 */
class InputAwareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** A panel that can stand in for the keyboard. */
    interface InputView {
        fun show(height: Int, immediate: Boolean)
        fun hide(immediate: Boolean)
        fun isShowing(): Boolean
    }

    var currentInput: InputView? = null
        private set

    var isKeyboardOpen: Boolean = false
        private set

    /** The last known keyboard height; a panel opens at this height. */
    var keyboardHeight: Int = dp2px(260f)

    private var canShouldHideAttach: (() -> Boolean)? = null

    /** Decides whether an open panel may be hidden when the keyboard is asked for. */
    fun setCanShouldHideAttachListener(listener: (() -> Boolean)?) {
        canShouldHideAttach = listener
    }

    /** Shows [input] in place of the keyboard, hiding the keyboard first. */
    fun show(imeTarget: EditText, input: InputView) {
        if (isKeyboardOpen) {
            hideSoftkey(imeTarget, null)
        }
        if (currentInput != null && currentInput !== input) {
            currentInput?.hide(true)
        }
        input.show(keyboardHeight, true)
        currentInput = input
    }

    /** Hides the attached panel, if any. */
    fun hideAttachedInput(instant: Boolean) {
        if (canShouldHideAttach?.invoke() == false) return
        currentInput?.hide(instant)
        currentInput = null
    }

    /** Hides whatever is open under the input line: the panel and the keyboard. */
    fun hideCurrentInput(imeTarget: EditText) {
        if (isKeyboardOpen) {
            hideSoftkey(imeTarget, null)
        } else {
            hideAttachedInput(false)
        }
    }

    fun showSoftkey(inputTarget: EditText) {
        hideAttachedInput(true)
        inputTarget.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(inputTarget, 0)
        isKeyboardOpen = true
    }

    fun hideSoftkey(inputTarget: EditText, runAfterClose: Runnable?) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(inputTarget.windowToken, 0)
        isKeyboardOpen = false
        runAfterClose?.run()
    }
}

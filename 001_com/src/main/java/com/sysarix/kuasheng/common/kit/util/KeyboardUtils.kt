package com.sysarix.kuasheng.common.kit.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard for a view (or the focused view of an activity).
 */
object KeyboardUtils {

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        hideSoftInput(activity.currentFocus ?: activity.window?.decorView)
    }

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showKeyboardDelayed(view: View?, delayMillis: Long) {
        view ?: return
        view.postDelayed({ showSoftInput(view) }, delayMillis)
    }
}

package com.tencent.wemeet.sdk.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager

/** The soft keyboard: shown for a view, hidden, and whether it covers part of an activity. */
object KeyboardUtil {

    private fun imm(context: Context) = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    @JvmStatic
    fun showSoftInput(view: View) {
        view.requestFocus()
        imm(view.context).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun showSoftInput(activity: Activity) {
        showSoftInput(activity.currentFocus ?: activity.window.decorView)
    }

    @JvmStatic
    fun hideSoftInput(view: View) {
        imm(view.context).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity): Boolean {
        val view = activity.currentFocus ?: activity.window.decorView
        return imm(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** The keyboard is up when the visible part of the window is clearly shorter than the window. */
    @JvmStatic
    fun isSoftInputVisible(activity: Activity): Boolean {
        val decor = activity.window.decorView
        val visible = Rect()
        decor.getWindowVisibleDisplayFrame(visible)
        val hidden = decor.rootView.height - visible.bottom
        return hidden > decor.rootView.height / 5
    }
}

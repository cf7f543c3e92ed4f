package com.tencent.wemeet.sdk.view

import android.view.View
import android.view.ViewTreeObserver

/**
 * Runs [block] once, after the view's next layout pass, when its size and children are known.
 */
fun View.addViewObserver(block: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            block()
        }
    })
}

/*
 * Sets the popup window's detached flag once the watched view leaves its window; attaching does
 * nothing.
 */
package com.sysarix.kuasheng.im.widget

import android.view.View

class AttachStateListener(private val window: ImPopupWindow) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) = Unit
    override fun onViewDetachedFromWindow(v: View) {
        window.isDetached = true
    }
}

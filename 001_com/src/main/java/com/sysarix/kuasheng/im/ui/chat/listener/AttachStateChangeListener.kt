/*
 * Copies the attach state of the view it is registered on into the given listener's isDetached
 * flag.
 */
package com.sysarix.kuasheng.im.ui.chat.listener

import android.view.View

class AttachStateChangeListener(v: TextMessageLongListener) : View.OnAttachStateChangeListener {
    private val weak = v

    override fun onViewAttachedToWindow(v: View) {
        weak.isDetached = false
    }

    override fun onViewDetachedFromWindow(v: View) {
        weak.isDetached = true
    }

}

/*
 * Declares one no-argument callback, onBubbleDismiss, for listeners to implement.
 */
package com.tencent.wemeet.module.chat.view

interface OnBubbleDismiss {
    fun onBubbleDismiss()
}

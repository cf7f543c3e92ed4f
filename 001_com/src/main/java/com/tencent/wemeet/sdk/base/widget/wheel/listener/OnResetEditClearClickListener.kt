/*
 * Callback fired when a clear action is clicked, with no arguments.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

interface OnResetEditClearClickListener {
    fun onClearClick()
}

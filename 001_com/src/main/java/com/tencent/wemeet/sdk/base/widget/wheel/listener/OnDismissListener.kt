/*
 * Callback on dismissal, passing an untyped, possibly null object.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

interface OnDismissListener {
    fun onDismiss(any: Any?)
}

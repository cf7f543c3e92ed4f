/*
 * Callback for receiving a keyboard height together with an orientation value.
 */
package com.tencent.wemeet.sdk.util

interface OnKeyboardHeightObserver {

    fun onKeyboardHeightChanged(height: Int, orientation: Int)

}

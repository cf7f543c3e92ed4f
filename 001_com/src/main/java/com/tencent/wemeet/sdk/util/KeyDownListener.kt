/*
 * Callback that receives the key code and KeyEvent of a key-down.
 */
package com.tencent.wemeet.sdk.util

import android.view.KeyEvent

interface KeyDownListener {
    fun onKeyDown(keyCode: Int, event: KeyEvent)
}

/*
 * Lets listeners register and unregister for key-down events.
 */
package com.tencent.wemeet.sdk.util

interface KeyDownEventHost {
    fun addKeyDownListener(listener: KeyDownListener)

    fun removeKeyDownListener(listener: KeyDownListener)
}

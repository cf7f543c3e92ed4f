/*
 * Forwards each TextWatcher callback to the wrapped TextWatcherAdapter, but only while enabled is
 * true. Callbacks that arrive while it is false are dropped; they are not queued or replayed
 * later.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.text.Editable
import android.text.TextWatcher

/**
 * 一种 [TextWatcher]，可以选择是否触发事件。
 * @property enabled 是否触发事件。默认是 true - 触发事件。
 * */
class EnableTextWatcher(private val impl: TextWatcherAdapter) : TextWatcher {

    var enabled = true

    override fun afterTextChanged(s: Editable) {
        callImpl { afterTextChanged(s) }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        callImpl { beforeTextChanged(s, start, count, after) }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        callImpl { onTextChanged(s, start, before, count) }
    }

    /**
     * The one gate all three callbacks pass through, so toggling enabled affects them together.
     */
    private fun callImpl(block: TextWatcherAdapter.() -> Unit) {
        if (!enabled) {
            return
        }
        impl.block()
    }
}

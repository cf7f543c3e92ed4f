/*
 * Lets callers change a CompoundButton's checked state without firing a user-only listener.
 * setChecked sets a per-button flag around the change, and the wrapping listener reads that flag.
 */
package com.tencent.wemeet.sdk.view

import android.widget.CompoundButton

import com.umeng.analytics.autotrack.ClickTracker

import java.util.WeakHashMap

private val userCheckedListeners = WeakHashMap<CompoundButton, Boolean>()

/**
 * 只有在用户点击的时候才触发这个侦听器，调用 [setChecked(Boolean, Boolean)] 且 fromUser 为 false 时不会触发这个侦听器
 */
fun CompoundButton.setOnUserCheckedChangedListener(listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener { buttonView, isChecked ->
        if (userCheckedListeners[buttonView] ?: true) {
            listener.onCheckedChanged(buttonView, isChecked)
        }
        ClickTracker.trackViewOnClick(buttonView)
    }
}

fun CompoundButton.setChecked(checked: Boolean, fromUser: Boolean) {
    userCheckedListeners[this] = fromUser
    isChecked = checked
    // This reset makes later clicks count as user changes again.
    userCheckedListeners[this] = true
}

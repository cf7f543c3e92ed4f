/*
 * Property delegate that reads and writes an EditText's hint directly on the view and keeps no
 * state of its own.
 */
package com.tencent.wemeet.uikit.util

import android.widget.EditText

import kotlin.reflect.KProperty

class UiKitEditHintTextPropDelegate(private val lazyTextView: () -> EditText) {

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return lazyTextView().hint
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        // hint 未做变化检查，直接设置
        lazyTextView().hint = s
    }
}

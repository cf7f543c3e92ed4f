/*
 * Backs a CharSequence property with a TextView's text, calling the supplied function on each read
 * and write to get the view.
 */
package com.tencent.wemeet.uikit.util

import android.widget.TextView
import kotlin.reflect.KProperty

class UiKitTextPropDelegate(private val lazyTextView: () -> TextView) {
    operator fun getValue(any: Any, property: KProperty<*>): CharSequence = lazyTextView().text

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        TextViewUtil.applyText(lazyTextView(), s)
    }
}

/*
 * Delegate that remembers a click listener and hands every assignment, null included, to the
 * view's setOnClickListener.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import kotlin.reflect.KProperty

internal class UiKitOnClickListenerPropDelegate(
    private val lazyView: () -> View
) {
    private var listener: View.OnClickListener? = null
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): View.OnClickListener? {
        return listener
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        value: View.OnClickListener?
    ) {
        listener = value
        // There is no equality check, so setting the same listener again still calls the view.
        lazyView().setOnClickListener(listener)
    }
}

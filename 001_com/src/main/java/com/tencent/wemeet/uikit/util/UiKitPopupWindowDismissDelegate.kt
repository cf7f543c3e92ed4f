/*
 * Delegate that keeps a dismiss listener and registers it on the PopupWindow from lazyWindow
 * whenever the assigned listener differs.
 */
package com.tencent.wemeet.uikit.util

import android.widget.PopupWindow
import kotlin.reflect.KProperty

class UiKitPopupWindowDismissDelegate(
    val lazyWindow: () -> PopupWindow
) {
    private var onDismissListener: PopupWindow.OnDismissListener? = null
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): PopupWindow.OnDismissListener? {
        return onDismissListener
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        s: PopupWindow.OnDismissListener?
    ) {
        // Repeated equal assignments leave the window untouched; assigning null after a listener
        // passes null to setOnDismissListener.
        if (onDismissListener != s) {
            onDismissListener = s
            lazyWindow().setOnDismissListener(onDismissListener)
        }
    }
}

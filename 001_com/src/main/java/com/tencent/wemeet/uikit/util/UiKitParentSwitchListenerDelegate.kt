/*
 * Stateless delegate that forwards the listener property to the WMSwitch's
 * switchOnChangedListener; reads come straight from the switch.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

internal class UiKitParentSwitchListenerDelegate(
    private val lazyView: () -> WMSwitch
) {
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): WMSwitch.OnCheckedChangedListener? {
        return lazyView().switchOnChangedListener
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        listener: WMSwitch.OnCheckedChangedListener?
    ) {
        // The != check uses equals to decide whether this is a change; assigning null clears the
        // listener on the switch.
        if (lazyView().switchOnChangedListener != listener) {
            lazyView().switchOnChangedListener = listener
        }
    }
}

/*
 * Stateless delegate that mirrors a Boolean onto the WMSwitch's isSwitchOn, writing only when the
 * switch's current state differs, so the switch's own setter runs only on real changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

internal class UiKitParentSwitchStateDelegate(
    private val lazyView: () -> WMSwitch
) {
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): Boolean {
        return lazyView().isSwitchOn
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        switchOn: Boolean
    ) {
        if (lazyView().isSwitchOn != switchOn) {
            lazyView().isSwitchOn = switchOn
        }
    }
}

/*
 * Delegate for a WMSwitch's on/off state that stores the flag and reloads the drawable on each
 * change. After the first assignment, it also notifies the switch's listener when fromUser is set.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

internal class UiKitSwitchStateDelegate(
    private val lazySwitch: () -> WMSwitch
) {
    private var switchOn = false
    // true until the first setValue call
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return switchOn
    }

    operator fun setValue(any: Any, property: KProperty<*>, switchOn: Boolean) {
        if (this.switchOn != switchOn) {
            this.switchOn = switchOn
            lazySwitch().loadCurrentDrawable()
            // For example, a first set to true reloads the drawable but notifies nobody; a later
            // user change to false calls onCheckChanged(false).
            if (!isInit && lazySwitch().fromUser) {
                lazySwitch().switchOnChangedListener?.onCheckChanged(switchOn)
            }
        }
        if (isInit) {
            isInit = false
        }
        return
    }
}

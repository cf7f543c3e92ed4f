/*
 * Delegate for a WMSwitch's type, defaulting to NORMAL, that stores the value and asks the switch
 * to reapply its theme on later changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.switchbutton.SwitchType
import com.tencent.wemeet.uikit.widget.switchbutton.WMSwitch
import kotlin.reflect.KProperty

internal class UiKitSwitchTypeDelegate(
    private val lazySwitch: () -> WMSwitch
) {
    private var switchType = SwitchType.NORMAL
    // true until the first setValue call
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): SwitchType {
        return switchType
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: SwitchType) {
        if (switchType != type) {
            switchType = type
            // The first assignment never triggers applyCurrentTheme, even when it changes NORMAL
            // to another type.
            if (!isInit) {
                lazySwitch().applyCurrentTheme()
            }
        }
        // This flips after the first call whether or not the type changed.
        if (isInit) {
            isInit = false
        }
        return
    }
}

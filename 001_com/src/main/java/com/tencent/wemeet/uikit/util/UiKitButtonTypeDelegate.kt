/*
 * Property delegate holding a button's ButtonType. It reapplies the button theme when the type
 * changes after the first assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.ButtonType
import com.tencent.wemeet.uikit.widget.button.WMStatefulButton

import kotlin.reflect.KProperty

class UiKitButtonTypeDelegate(private val lazyView: () -> WMStatefulButton) {
    private var type: ButtonType = ButtonType.PRIMARY
    private var isInit: Boolean = true

    operator fun getValue(any: Any, property: KProperty<*>): ButtonType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: ButtonType) {
        // The first assignment only stores the value. For example, assigning SECONDARY then
        // PRIMARY stores both, but only the second calls applyCurrentTheme.
        if (this.type != type) {
            this.type = type

            if (!isInit) {
                lazyView().applyCurrentTheme()
            }
        }

        // 首次赋值视为初始化，不触发主题刷新
        if (isInit) {
            isInit = false
        }
    }
}

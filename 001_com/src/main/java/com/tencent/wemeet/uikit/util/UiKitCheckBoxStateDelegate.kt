/*
 * Property delegate holding a checkbox's checked flag. After the first assignment, each change
 * reloads the box image and then notifies the listener.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.WMCheckBox

import kotlin.reflect.KProperty

class UiKitCheckBoxStateDelegate(private val lazyCheckBox: () -> WMCheckBox) {
    private var isChecked: Boolean = false
    private var isInit: Boolean = true

    operator fun getValue(any: Any, property: KProperty<*>): Boolean {
        return isChecked
    }

    operator fun setValue(any: Any, property: KProperty<*>, isChecked: Boolean) {
        if (this.isChecked != isChecked) {
            this.isChecked = isChecked

            // The first assignment is silent, even when it flips the default false to true.
            if (!isInit) {
                lazyCheckBox().loadCheckBoxImage()
                // The listener runs after the image reload and is skipped when no listener is set.
                lazyCheckBox().checkedChangedListener?.onCheckChanged(isChecked)
            }
        }

        // 初始化结束标志，放在最后面
        if (isInit) {
            isInit = false
        }
    }
}

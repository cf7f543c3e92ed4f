/*
 * Property delegate holding an image button's resource id string. It reapplies the button theme
 * when the id changes after the first assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.IImageButton

import kotlin.reflect.KProperty

class UiKitImageResPropDelegate(private val lazyImageButton: () -> IImageButton) {
    private var imageResId: String = ""
    private var isInit: Boolean = true

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return imageResId
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        // The value starts as an empty string. Assigning an empty string first ends initialization
        // without changing anything.
        if (imageResId != s) {
            imageResId = s
            if (!isInit) {
                lazyImageButton().applyCurrentTheme()
            }
        }

        // 首次赋值视为初始化，不触发主题刷新
        if (isInit) {
            isInit = false
        }
    }
}

/*
 * Delegate for a table item's title that writes each changed value into contentTitle through
 * TextViewUtil.applyText.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

internal class UiKitTableItemTitleDelegate(
    private val lazyView: () -> WMTableItem
) {
    private var text: CharSequence = ""
    // true until the first setValue call
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        if (text != s) {
            text = s
            TextViewUtil.applyText(lazyView().contentTitle, text)
            // Unlike the title write above, this step is skipped on the first assignment; later
            // changes call tryUpdateDescTextState with false.
            if (!isInit) {
                lazyView().tryUpdateDescTextState(false)
            }
        }
        if (isInit) {
            isInit = false
        }
        return
    }
}

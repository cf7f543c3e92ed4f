/*
 * Delegate that caches a table item's description; changes after the first assignment make the
 * item refresh through updateDescText.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.table.WMTableItem
import kotlin.reflect.KProperty

internal class UiKitTableItemDescDelegate(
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
            // For example, a first assignment of "abc" only stores the text, and a later,
            // different value calls updateDescText.
            if (!isInit) {
                lazyView().updateDescText()
            }
        }
        if (isInit) {
            isInit = false
        }
        return
    }
}

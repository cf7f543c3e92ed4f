/*
 * Keeps the description text of an expandable table item, writes changes into its description
 * view, then notifies the item.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.table.WMExpandTableItem

import kotlin.reflect.KProperty

/**
 * WMExpandTableItem 的描述文字属性委托类，set 通过 TextViewUtil.applyText 更新
 */
class UiKitExpandTableItemDescDelegate(private val lazyView: () -> WMExpandTableItem) {
    private var text: CharSequence = ""

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return text
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        // The enabled check runs before the equality check, so any assignment, even of the same
        // text, throws while the item is disabled.
        if (!lazyView().isEnabled) throw IllegalStateException("should not change desc text when WMExpandTableItem in state ${lazyView().viewState}")
        if (text != s) {
            text = s
            TextViewUtil.applyText(lazyView().expandDesc, text)
            // Runs only after the new text is already in expandDesc.
            lazyView().onDescTextUpdated()
        }
    }
}

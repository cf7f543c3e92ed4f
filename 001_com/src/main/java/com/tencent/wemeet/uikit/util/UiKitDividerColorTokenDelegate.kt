/*
 * Property delegate for a divider's color token. It repaints the divider background with the
 * themed color when the token changes.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.theme.WMTheme
import com.tencent.wemeet.uikit.widget.WMDivider

import kotlin.reflect.KProperty

class UiKitDividerColorTokenDelegate(private val lazyDivider: () -> WMDivider) {

    /**
     * This default is only reported by the getter. The background is painted only when a different
     * token is assigned.
     */
    private var token: String = "color-border-2-1"

    operator fun getValue(any: Any, property: KProperty<*>): String {
        return token
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: String) {
        if (token != s) {
            token = s
            lazyDivider().setBackgroundColor(WMTheme.getColor(token))
        }
    }
}

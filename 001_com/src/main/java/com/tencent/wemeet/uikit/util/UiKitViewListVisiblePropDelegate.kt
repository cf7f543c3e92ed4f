/*
 * Sets every view in the list VISIBLE or GONE together through one Boolean property.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import kotlin.reflect.KProperty

class UiKitViewListVisiblePropDelegate(private val lazyViewList: () -> List<View>) {
    /**
     * Reflects only the first view's visibility; an empty list would throw here.
     */
    operator fun getValue(any: Any, property: KProperty<*>) =
        lazyViewList()[0].visibility == View.VISIBLE

    operator fun setValue(any: Any, property: KProperty<*>, visible: Boolean) {
        lazyViewList().forEach {
            it.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}

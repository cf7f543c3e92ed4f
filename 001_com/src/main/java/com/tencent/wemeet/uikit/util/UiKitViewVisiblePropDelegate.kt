/*
 * Maps a Boolean property to a view's visibility, writing VISIBLE or GONE; reads are true only
 * when VISIBLE, so INVISIBLE reads false.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import kotlin.reflect.KProperty

class UiKitViewVisiblePropDelegate(private val lazyView: () -> View) {
    operator fun getValue(any: Any, property: KProperty<*>) = lazyView().visibility == View.VISIBLE

    operator fun setValue(any: Any, property: KProperty<*>, visible: Boolean) {
        lazyView().visibility = if (visible) View.VISIBLE else View.GONE
    }
}

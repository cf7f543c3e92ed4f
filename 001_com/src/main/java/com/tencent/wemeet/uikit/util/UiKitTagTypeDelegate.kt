/*
 * Delegate for a WMTag's type, defaulting to NEW, that stores the value and asks the tag to update
 * its color on changes after the first assignment.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.text.TagType
import com.tencent.wemeet.uikit.widget.text.WMTag
import kotlin.reflect.KProperty

internal class UiKitTagTypeDelegate(
    private val lazyTag: () -> WMTag
) {
    private var type = TagType.NEW
    // true until the first setValue call
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): TagType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: TagType) {
        if (this.type != type) {
            this.type = type
            if (!isInit) {
                lazyTag().updateColor()
            }
        }
        // isInit clears after the first call whether or not the type changed, so assigning NEW
        // first still uses up the silent first assignment.
        if (isInit) {
            isInit = false
        }
        return
    }
}

/*
 * Delegate for a string property that caches the value and copies each changed assignment into the
 * info button's popover text.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.button.WMInfoButton
import kotlin.reflect.KProperty

internal class UiKitInfoButtonDelegate(
    val lazyView: () -> WMInfoButton
) {
    private var text = ""
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): String {
        return text
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        s: String
    ) {
        // When the new string equals the cached one, lazyView is not called at all.
        if (text != s) {
            text = s
            lazyView().popover.popupText = text
        }
    }
}

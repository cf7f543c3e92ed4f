/*
 * Delegate holding the show-password flag; a change stores the new flag and then calls
 * updatePasswordType on the password box.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.box.WMPasswordBox
import kotlin.reflect.KProperty

internal class UiKitShowPasswordPropDelegate(
    private val lazyView: () -> WMPasswordBox
) {
    private var showPasswordText = false

    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): Boolean {
        return showPasswordText
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        show: Boolean
    ) {
        if (showPasswordText != show) {
            // The field is updated before the call, so any read of this property during
            // updatePasswordType returns the new flag.
            showPasswordText = show
            lazyView().updatePasswordType()
        }
    }
}

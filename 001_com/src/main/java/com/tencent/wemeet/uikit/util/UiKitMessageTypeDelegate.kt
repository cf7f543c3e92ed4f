/*
 * Delegate for a WMMessage's type, defaulting to INFO, that stores the value and asks the message
 * to reapply its theme when the type changes. The first assignment only records the value and
 * never calls lazyMessage.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.message.MessageType
import com.tencent.wemeet.uikit.widget.message.WMMessage
import kotlin.reflect.KProperty

internal class UiKitMessageTypeDelegate(
    private val lazyMessage: () -> WMMessage
) {
    private var type = MessageType.INFO
    // true until the first setValue call
    private var isInit = true

    operator fun getValue(any: Any, property: KProperty<*>): MessageType {
        return type
    }

    operator fun setValue(any: Any, property: KProperty<*>, type: MessageType) {
        if (this.type != type) {
            this.type = type
            // Skipped on the first call even if that call changes INFO to another type.
            if (!isInit) {
                lazyMessage().applyCurrentTheme()
            }
        }
        if (isInit) {
            isInit = false
        }
        return
    }
}

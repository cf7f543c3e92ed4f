/*
 * Delegate that stores a TextLink and passes every assignment, including null and repeated values,
 * to setTextAndLinkAction on the WMTextLink. The getter returns the stored reference, not a value
 * read back from the view.
 */
package com.tencent.wemeet.uikit.util

import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

internal class UiKitTextLinkDelegate(
    private val lazyView: () -> WMTextLink
) {
    private var textLink: TextLink? = null
    operator fun getValue(
        any: Any,
        property: KProperty<*>
    ): TextLink? {
        return textLink
    }

    operator fun setValue(
        any: Any,
        property: KProperty<*>,
        s: TextLink?
    ) {
        textLink = s
        lazyView().setTextAndLinkAction(textLink)
    }
}

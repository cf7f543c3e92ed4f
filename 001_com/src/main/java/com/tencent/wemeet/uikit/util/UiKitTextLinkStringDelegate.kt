/*
 * Delegate for a plain string that, on each change, wraps the string and the fixed clickAction
 * into a new TextLink and assigns it to the WMTextLink's textLink.
 */
package com.tencent.wemeet.uikit.util

import android.view.View
import com.tencent.wemeet.uikit.widget.text.TextLink
import com.tencent.wemeet.uikit.widget.text.WMTextLink
import kotlin.reflect.KProperty

internal class UiKitTextLinkStringDelegate(
    private val lazyView: () -> WMTextLink,
    private val clickAction: ((View) -> Unit)? = null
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
        if (text != s) {
            text = s
            // A fresh TextLink is built on each change; when no clickAction was given, it carries
            // null.
            lazyView().textLink = TextLink(text, clickAction)
        }
    }
}

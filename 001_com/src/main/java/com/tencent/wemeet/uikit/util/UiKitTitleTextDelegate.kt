/*
 * Backs a title property with a cached CharSequence and shows the TextView only while that text is
 * non-empty, hiding it with GONE otherwise.
 */
package com.tencent.wemeet.uikit.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import kotlin.reflect.KProperty

class UiKitTitleTextDelegate(private val lazyTitleLayout: () -> TextView) {

    /**
     * Reads return this cached value, not the view's text; setting an empty value first returns
     * early and leaves the view untouched.
     */
    private var titleText: CharSequence = ""

    operator fun getValue(any: Any, property: KProperty<*>): CharSequence {
        return titleText
    }

    operator fun setValue(any: Any, property: KProperty<*>, s: CharSequence) {
        if (s == titleText) {
            return
        }
        titleText = s
        if (!TextUtils.isEmpty(s)) {
            lazyTitleLayout().visibility = View.VISIBLE
            TextViewUtil.applyText(lazyTitleLayout(), titleText)
        } else {
            lazyTitleLayout().visibility = View.GONE
        }
    }
}

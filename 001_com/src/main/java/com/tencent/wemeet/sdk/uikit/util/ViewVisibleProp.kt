/*
 * Treats visibility as a Boolean. Only VISIBLE reads true, so INVISIBLE reads false, and writing
 * false always sets GONE, never INVISIBLE.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.view.View

internal class ViewVisibleProp(
    private val lazyView: () -> View
) : ViewProp<Boolean> {
    override var value: Boolean
        get() = lazyView().visibility == View.VISIBLE
        set(value) {
            lazyView().visibility = if (value) View.VISIBLE else View.GONE
        }
}

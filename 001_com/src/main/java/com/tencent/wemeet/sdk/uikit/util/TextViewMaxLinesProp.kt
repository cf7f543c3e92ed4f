/*
 * Exposes a TextView's maxLines as an Int ViewProp, reading and writing the live view each time.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.widget.TextView

internal class TextViewMaxLinesProp(
    private val lazyTextView: () -> TextView
) : ViewProp<Int> {
    override var value: Int
        get() = lazyTextView().maxLines
        set(value) {
            lazyTextView().maxLines = value
        }
}

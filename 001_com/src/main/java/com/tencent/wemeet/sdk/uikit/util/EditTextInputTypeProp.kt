/*
 * Exposes an EditText's inputType flags as an Int ViewProp, reading and writing the live view each
 * time.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.widget.EditText

internal class EditTextInputTypeProp(
    private val lazyTextView: () -> EditText
) : ViewProp<Int> {
    override var value: Int
        get() = lazyTextView().inputType
        set(value) = lazyTextView().setInputType(value)
}

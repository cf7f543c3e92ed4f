/*
 * Exposes an EditText's hint as a ViewProp, reading and writing the live view on every access.
 */
package com.tencent.wemeet.sdk.uikit.util

import android.widget.EditText

internal class EditTextHintProp(
    private val lazyTextView: () -> EditText
) : ViewProp<CharSequence> {
    override var value: CharSequence
        get() = lazyTextView().hint
        set(value) = lazyTextView().setHint(value)
}

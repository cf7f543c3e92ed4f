/*
 * Exposes a wrapped EditText with text and hint properties, and its default watcher methods
 * forward straight to that EditText, so an implementer only has to supply editText.
 */
package com.tencent.wemeet.uikit.widget.box

import android.text.TextWatcher
import android.widget.EditText

interface IEditableView {
    val editText: EditText
    var text: CharSequence
    var hintText: CharSequence

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun removeTextChangedListener(textWatcher: TextWatcher) {
        editText.removeTextChangedListener(textWatcher)
    }
}

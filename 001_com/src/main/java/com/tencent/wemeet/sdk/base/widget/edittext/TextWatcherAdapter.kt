/*
 * A TextWatcher whose three callbacks do nothing. It is open, so subclasses override only the
 * callbacks they need; EnableTextWatcher wraps one of these.
 */
package com.tencent.wemeet.sdk.base.widget.edittext

import android.text.Editable
import android.text.TextWatcher

open class TextWatcherAdapter : TextWatcher {
    override fun afterTextChanged(editable: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}

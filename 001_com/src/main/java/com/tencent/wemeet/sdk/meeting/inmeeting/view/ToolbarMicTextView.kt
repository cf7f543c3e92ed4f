/*
 * A toolbar TextView bound to view model type 30 that shows the "text" entry from each state
 * update's "data" map. It also copies that text to its parent's content description. If there is
 * no data map, no "text" key or the text is empty, the current text is left as it is.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

@SuppressLint("AppCompatCustomView")
class ToolbarMicTextView(ctx: Context, attrs: AttributeSet) : TextView(ctx, attrs), MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "ToolbarMicView"
    }

    override val viewModelType: Int get() {
        return 30
    }

    override fun onStateChange(value: Variant.Map) {
        super.onStateChange(value)
        // The state value is only logged; it does not change what is displayed.
        val newState = value.getInt("state")
        LoggerHolder.log(6, LogTag.DEFAULT.name, "state: $newState", null, "unknown_file", "unknown_method", 0)
        val data = value.getMap("data")

        val text = data?.takeIf { it.has("text") }
            ?.run { getString("text") }
            ?: ""

        if (!TextUtils.isEmpty(text)) {
            this.text = text
            // The parent's description is updated together with the text, so both always carry the
            // same label.
            val parentView = parent as ViewGroup
            parentView.contentDescription = text
        }
    }
}

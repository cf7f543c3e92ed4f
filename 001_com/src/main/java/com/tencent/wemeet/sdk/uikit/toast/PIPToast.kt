/*
 * Builds a DialogToast whose content is the picture-in-picture toast layout, inflated into a
 * FrameLayout and filled with the given text. It keeps all of DialogToast's show, cancel and
 * timed-dismiss behaviour.
 */
package com.tencent.wemeet.sdk.uikit.toast

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.wemeet.sdk.util.R

class PIPToast(context: Context, view: View, durationMs: Long) : DialogToast(context, view, durationMs) {
    companion object {
        fun makeText(
                context: Context,
                text: String,
                duration: WmToast.ToastDuration
        ): PIPToast {
            val layout = FrameLayout(context)
            // Inflating into the FrameLayout attaches the layout to it, so the wrapper becomes the
            // dialog content.
            View.inflate(context, R.layout.wm_layout_toast_pipmode, layout)
            val tvContent = layout.findViewById<TextView>(R.id.tvContent)
            tvContent.text = text
            return PIPToast(context, layout, duration.durationMs)
        }
    }
}

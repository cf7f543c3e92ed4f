/*
 * Shows the progress-bar layout as a dialog and exposes the tvContent view's text and visibility
 * as the content and showTextContent properties.
 */
package com.tencent.wemeet.sdk.uikit.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager

import com.tencent.wemeet.sdk.uikit.util.TextViewTextProp
import com.tencent.wemeet.sdk.uikit.util.ViewVisibleProp
import com.tencent.wemeet.sdk.uikit.util.toDelegate
import com.tencent.wemeet.sdk.util.R
import com.tencent.wemeet.sdk.util.databinding.WmLayoutProgressBarBinding

class WmProgressDialog(context: Context, width: Int = WindowManager.LayoutParams.WRAP_CONTENT) :
    WmDialog(context, width) {
    /**
     * Inflated with no parent, then bound, and set as the content view in init.
     */
    private val view = View.inflate(context, R.layout.wm_layout_progress_bar, null)
    private val binding = WmLayoutProgressBarBinding.bind(view)
    var content: CharSequence by TextViewTextProp { binding.tvContent }.toDelegate()
    var showTextContent: Boolean by ViewVisibleProp { binding.tvContent }.toDelegate()

    init {
        setContentView(view)
        // A transparent background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


}

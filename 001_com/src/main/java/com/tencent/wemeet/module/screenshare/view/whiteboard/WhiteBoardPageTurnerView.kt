/*
 * Shows a whiteboard page title with previous and next buttons, backed by the view model that
 * getViewModel returns. A tap on either button sends a numeric handle code to the view model. The
 * view model pushes page text and enable flags back through the VMProperty-annotated method. The
 * binding exists only after onFinishInflate, so that handler must not run before XML inflation
 * finishes, or the lateinit access throws.
 */
package com.tencent.wemeet.module.screenshare.view.whiteboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.module.screenshare.R
import com.tencent.wemeet.module.screenshare.databinding.WmWhiteBoardPageTurnerBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "screen_share")
class WhiteBoardPageTurnerView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), View.OnClickListener,
    MVVMView<StatefulViewModel> {

    private lateinit var binding: WmWhiteBoardPageTurnerBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates the layout attached to this view once XML inflation completes, then makes this
        // view the listener for both buttons.
        binding = WmWhiteBoardPageTurnerBinding.inflate(LayoutInflater.from(context), this, true)
        binding.btnWhiteBoardPagePrevious.setOnClickListener(this)
        binding.btnWhiteBoardPageNext.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Each button sends its own handle code; clicks on any other id send nothing, yet every
        // click is tracked.
        when (v.id) {
            R.id.btnWhiteBoardPagePrevious -> getViewModel().handle(750435)
            R.id.btnWhiteBoardPageNext -> getViewModel().handle(125046)
        }
        ClickTracker.trackViewOnClick(v)
    }

    @VMProperty(name = 1008779)
    fun handleHostScreenShareFlag(data: Variant.Map) {
        // The left flag enables the previous button and the right flag enables the next button,
        // while the string becomes the page title.
        binding.tvWhiteBoardPageTitle.text =
            data.getString("WhiteboardPageTurnerUpdateUiFields_kStringPageInfo")
        binding.btnWhiteBoardPagePrevious.isEnabled =
            data.getBoolean("WhiteboardPageTurnerUpdateUiFields_kBooleanLeftEnable")
        binding.btnWhiteBoardPageNext.isEnabled =
            data.getBoolean("WhiteboardPageTurnerUpdateUiFields_kBooleanRightEnable")
    }

    override val viewModelType: Int get() {
        return 56
    }

}

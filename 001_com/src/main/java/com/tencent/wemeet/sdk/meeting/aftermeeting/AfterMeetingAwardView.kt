/*
 * Renders an after-meeting award card driven by a stateful view model. Its buttons send numeric
 * action codes to the view model, and annotated property callbacks receive the data that fills the
 * card. The binding is inflated when the view is built, so the child views exist before the view
 * model attaches. Click listeners are wired only in onViewModelAttached, because they need
 * viewModel to handle clicks. onReceiveData fills the text fields from a map, hides the second
 * button when its text is blank, and loads the background with Glide; onPreLoadDataByStyle just
 * sends a request back to the view model.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmAfterMeetingAwardViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class AfterMeetingAwardView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Inflated with this view as parent, so the card's child views are attached here at
     * construction.
     */
    val binding: WmAfterMeetingAwardViewBinding =
        WmAfterMeetingAwardViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Fixed numeric type reported to the MVVM framework for this view.
     */
    override val viewModelType: Int
        get() = 160

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)

        // 中间大按钮
        binding.btnMain.setOnClickListener { view ->
            viewModel.handle(728343)
            // Each click goes to the view model first, then is reported to ClickTracker.
            ClickTracker.trackViewOnClick(view)
        }

        // 第二个小按钮
        binding.btnSecond.setOnClickListener { view ->
            viewModel.handle(184857)
            ClickTracker.trackViewOnClick(view)
        }

        // 关闭按钮
        binding.btnClose.setOnClickListener { view ->
            viewModel.handle(721329)
            ClickTracker.trackViewOnClick(view)
        }

    }

    @VMProperty(name = 547155)
    fun onReceiveData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive after meeting award data:$data", null, "unknown_file", "unknown_method", 0)
        binding.tvTitle.text = data.getString("AfterMeetingAwardDataFields_kStringTitle")
        binding.tvContent.text = data.getString("AfterMeetingAwardDataFields_kStringContent")
        binding.btnMain.text = data.getString("AfterMeetingAwardDataFields_kStringBtnText")
        val secondBtnText = data.getString("AfterMeetingAwardDataFields_kStringSecondBtnText")

        // Blank covers empty and whitespace-only text, so a value of " " hides the button instead
        // of showing an empty label.
        if (!secondBtnText.isBlank()) {
            binding.btnSecond.text = secondBtnText
            binding.btnSecond.visibility = View.VISIBLE
        } else {
            binding.btnSecond.visibility = View.GONE
        }

        // Glide is tied to this view's context and replaces whatever image the card showed before.
        Glide.with(context)
            .load(data.getString("AfterMeetingAwardDataFields_kStringBackgroundUrl"))
            .into(binding.ivAwardCard)
    }

    @VMProperty(name = 431789)
    fun onPreLoadDataByStyle() {
        viewModel.handle(446384)
    }
}

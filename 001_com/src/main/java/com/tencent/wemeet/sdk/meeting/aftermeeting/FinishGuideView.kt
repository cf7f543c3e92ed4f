/*
 * Shows an after-meeting recommendation card driven by a StatefulViewModel. After attach, the main
 * button and the close button each report a distinct action to the view model. onReceiveUiData
 * then fills the upper, main and detail labels, the button text and a background image from a
 * Variant map. It may be called repeatedly, and each call overwrites the previous content.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmFinishGuideViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 会后推荐
 */
@WemeetModule(name = "app")
class FinishGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    /**
     * Unlike the board view's binding, this one is public, so code outside the class can reach the
     * child views directly.
     */
    val binding = WmFinishGuideViewBinding.inflate(LayoutInflater.from(context), this)

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        binding.btnJumpDetail.setOnClickListener {
            viewModel.handle(735927)
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnClose.setOnClickListener {
            viewModel.handle(481345)
            ClickTracker.trackViewOnClick(it)
        }
    }

    @VMProperty(name = 198784)
    @Suppress("UNUSED_PARAMETER")
    fun onReceiveUiData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive ui data:$data", null, "unknown_file", "unknown_method", 0)
        // The detail label is shown or hidden here on every update, according to the flag.
        if (data.getBoolean("AfterMeetingGuideUiDataFields_kBooleanHasDetailLabel")) {
            binding.content.visibility = View.VISIBLE
        } else {
            binding.content.visibility = View.GONE
        }
        binding.topTitle.text = data.getString("AfterMeetingGuideUiDataFields_kStringUpperLabelText")
        binding.title.text = data.getString("AfterMeetingGuideUiDataFields_kStringMainLabelText")
        // The detail text is assigned whether or not the label is visible; a hidden label simply
        // keeps text that isn't drawn.
        binding.content.text = data.getString("AfterMeetingGuideUiDataFields_kStringDetailLabelText")
        binding.btnJumpDetail.text = data.getString("AfterMeetingGuideUiDataFields_kStringMainButtonText")
        // wm_bg_guide is shown while the image loads and, through fallback, when the URL is null,
        // so the card has a background in those two cases.
        Glide.with(context)
            .load(data.getString("AfterMeetingGuideUiDataFields_kStringImageUrl"))
            .placeholder(R.drawable.wm_bg_guide)
            .fallback(R.drawable.wm_bg_guide)
            .into(binding.imgBackGround)
    }

    override val viewModelType get() = 159
}

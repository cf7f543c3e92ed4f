/*
 * Renders an after-meeting picture card that a StatefulViewModel drives. The view model calls the
 * VMProperty-annotated methods: one asks it to handle a preload request, and the other delivers a
 * map with the title, the content, their colours and two image URLs. Once a view model is
 * attached, the main and close buttons each send their own handle code to it and record the click
 * with the tracker.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.databinding.WmAfterMeetingPictureViewBinding
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = "app")
class AfterMeetingPictureView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), MVVMView<StatefulViewModel> {
    private val binding: WmAfterMeetingPictureViewBinding

    init {
        // Inflating with this view as parent attaches the card layout directly under it.
        binding = WmAfterMeetingPictureViewBinding.inflate(LayoutInflater.from(context), this)
    }

    @VMProperty(name = 431789)
    fun onPreLoadDataByStyle() {
        viewModel.handle(622549)
    }

    @VMProperty(name = 547155)
    fun onReceiveData(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "on receive after meeting picture data:$data", null, "unknown_file", "unknown_method", 0)
        binding.tvTitle.text = data.getString("AfterMeetingAwardDataFields_kStringTitle")
        binding.tvTitle.setTextColor(Color.parseColor(data.getString("AfterMeetingAwardDataFields_kStringTitleColor")))
        binding.tvContent.text = data.getString("AfterMeetingAwardDataFields_kStringContent")
        binding.tvContent.setTextColor(Color.parseColor(data.getString("AfterMeetingAwardDataFields_kStringContentColor")))
        Glide.with(context)
            .load(data.getString("AfterMeetingAwardDataFields_kStringBackgroundUrl"))
            .into(binding.ivCardBg)
        Glide.with(context)
            .load(data.getString("AfterMeetingAwardDataFields_kStringBtnTextBackgroundUrl"))
            .into(binding.btnMain)
    }

    override val viewModelType: Int get() {
        return 160
    }

    /**
     * The listeners are wired only once a view model is attached, so a click before that does
     * nothing.
     */
    override fun onViewModelAttached(vm: StatefulViewModel) {
        super<MVVMView>.onViewModelAttached(vm)
        binding.btnMain.setOnClickListener {
            viewModel.handle(728343)
            ClickTracker.trackViewOnClick(it)
        }
        binding.btnClose.setOnClickListener {
            viewModel.handle(721329)
            ClickTracker.trackViewOnClick(it)
        }
    }

}

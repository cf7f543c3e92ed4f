/*
 * Shows or hides a banner from the view model's UI data. While it is visible, the map fills its
 * texts, colors and background, and a tap is sent back to the view model as action 750421. The
 * layout is inflated once, when the view is built, and each visible update rewrites every field.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.databinding.WmBackgroundBannerBinding
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule("app")
class BackgroundMeetingBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {

    /**
     * Inflated into this layout when the view is built, so tvContent and tvAction already exist
     * before the first update arrives.
     */
    private val binding = WmBackgroundBannerBinding.inflate(LayoutInflater.from(context), this)

    @VMProperty(name = 816495)
    fun onUpdateUi(data: Variant.Map) {
        val isVisible = data.getBoolean("BackgroundMeetingBannerUiDataFields_kBooleanVisible")
        setVisible(isVisible)
        // A hidden update leaves the texts, colors and click listener as they were, since they are
        // only refreshed on a visible update.
        if (!isVisible) {
            return
        }
        binding.tvContent.text =
            data.getString("BackgroundMeetingBannerUiDataFields_kStringTitle")
        // Colors come straight from the map as packed ARGB ints, so 0xFF000000, for example, is
        // opaque black.
        binding.tvContent.setTextColor(data.getInt("BackgroundMeetingBannerUiDataFields_kIntegerTitleColor"))
        setBackgroundColor(data.getInt("BackgroundMeetingBannerUiDataFields_kIntegerBackgroundColor"))
        binding.tvAction.text =
            data.getString("BackgroundMeetingBannerUiDataFields_kStringButtonText")
        binding.tvAction.setTextColor(data.getInt("BackgroundMeetingBannerUiDataFields_kIntegerButtonTextColor"))
        // Each visible update replaces the previous listener, so one tap sends exactly one
        // handle(750421) and then records the click with the tracker.
        setOnClickListener {
            viewModel.handle(750421)
            ClickTracker.trackViewOnClick(it)
        }
    }

    override val viewModelType: Int get() = 240
}

/*
 * Shows a meeting's enrollment count and an optional webinar guide card, driven by a view model
 * through the MVVM stateful view framework. Once inflation finishes, the layout is bound and the
 * guide button is hooked to view-model action 1. The stateless init sets the prompt text,
 * properties 1 and 2 update the count text and visibility, and each state change refreshes the
 * count from the meeting_item map.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.tencent.wemeet.module.schedulemeeting.databinding.WmEnrollCountMeetingInfoViewBinding
import com.tencent.wemeet.module.schedulemeeting.modules.ScheduleMeetingModuleConfig
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = ScheduleMeetingModuleConfig.NAME)
class EnrollCountMeetingInfoView : LinearLayout, MVVMStatefulView {

    /**
     * Assigned in onFinishInflate. It is lateinit, so touching it before inflation completes
     * throws.
     */
    private lateinit var binding: WmEnrollCountMeetingInfoViewBinding

    /**
     * attrs is non-null, so the view can only be built with an attribute set, such as layout
     * inflation provides.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    override val viewModelMetadata: ViewModelMetadata get() = ViewModelMetadata.of(12)

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WmEnrollCountMeetingInfoViewBinding.bind(this)
        // On tap, sends action 1 to the view model and then reports the click to the analytics
        // click tracker.
        binding.tvWebinarGuideButton.setOnClickListener {
            viewModel.handle(1)
            ClickTracker.trackViewOnClick(it)
        }
    }

    override fun onStatelessInit(value: Variant.Map) {
        super.onStatelessInit(value)
        binding.tvMeetingRegisterCountPromp.text =
            value.getString("text_meeting_enroll_count")
    }

    @VMProperty(name = 2)
    fun onVisibleChanged(visible: Boolean) {
        // Property 2 shows or hides the whole count container, not just the text.
        binding.clMeetingRegisterCount.setVisible(visible)
    }

    @VMProperty(name = 1)
    fun onWebinarRegisterCountVisible(map: Variant.Map) {
        // An absent key writes an empty string, which clears any count shown earlier.
        binding.tvMeetingRegisterCount.text =
            if (map.has("meeting_enroll_count_des")) {
                map.getString("meeting_enroll_count_des")
            } else {
                ""
            }
        val visible =
            map.getBoolean("visible")
        binding.clWebinarGuide.setVisible(visible)
        // The guide texts are set only when the guide is visible. While it is hidden, they keep
        // their previous values.
        if (visible) {
            binding.tvWebinarGuideDesc.text =
                map.getString("text_guide_webinar_desc")
            binding.tvWebinarGuideButton.text =
                map.getString("text_button_guide_desc")
        }
    }

    override fun onStateChange(value: StatefulData) {
        super.onStateChange(value)
        // When meeting_item is missing, the count text is left unchanged. Property 1 uses the same
        // key and empty fallback, so whichever path runs last sets the shown count.
        val meetingItem = value.data.asMap().getMap("meeting_item")
        if (meetingItem != null) {
            binding.tvMeetingRegisterCount.text =
                if (meetingItem.has("meeting_enroll_count_des")) {
                    meetingItem.getString("meeting_enroll_count_des")
                } else {
                    ""
                }
        }
    }
}

/*
 * A meeting-live info panel bound to view model metadata 8. After inflation it binds its views and
 * sends action 1400 to the view model when the live link is tapped, with clicks throttled using
 * 1000. The stateless init fills the link and title text from map keys. A state update of 4
 * finishes the host activity. binding is lateinit, so onStatelessInit must run after
 * onFinishInflate.
 */
package com.tencent.wemeet.module.meetinglive.view

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.meetinglive.databinding.WmLiveMeetingInfoBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.StatefulData
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

@WemeetModule(name = "meeting_live")
class MeetingLiveInfoView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet,
	defStyle: Int = 0
) : ConstraintLayout(
	context, attributeSet, defStyle
), MVVMStatefulView {
	override val viewModelMetadata
		get() = ViewModelMetadata.of(8)

	private lateinit var binding: WmLiveMeetingInfoBinding

	override fun onFinishInflate() {
		super.onFinishInflate()
		binding = WmLiveMeetingInfoBinding.bind(this)
		binding.tvLiveLink.setOnThrottleClickListener(1000) {
			getViewModel().handle(1400)
		}
	}

	override fun onStateChange(value: StatefulData) {
		super.onStateChange(value)
		// Only state 4 acts here, and it closes the whole host activity rather than just this
		// panel.
		if (value.state == 4) {
			getActivity().finish()
		}
	}

	override fun onStatelessInit(value: Variant.Map) {
		super.onStatelessInit(value)
		binding.apply {
			tvLiveLink.text = value.getString("meeting_live_watch")
			labelLiveLink.text = value.getString("text_meeting_live_title")
		}
	}
}

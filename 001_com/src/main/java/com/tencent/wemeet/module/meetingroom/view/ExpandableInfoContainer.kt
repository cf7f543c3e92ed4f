/*
 * Compound view for a selected meeting room. It inflates its own layout into itself and has
 * setters for the info text, for a click listener on that text and for a click listener on the
 * cancel icon.
 */
package com.tencent.wemeet.module.meetingroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.meetingroom.databinding.WmMeetingRoomInfoContainerBinding
import com.tencent.wemeet.module.meetingroom.modules.MeetingRoomModuleConfig
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule

// 会议室预定的选中信息View
@WemeetModule(name = MeetingRoomModuleConfig.NAME)
class ExpandableInfoContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing attachToParent true makes the inflated views direct children of this
     * ConstraintLayout.
     */
    private val binding = WmMeetingRoomInfoContainerBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun setText(text: String) {
        binding.tvMultiMeetingRoomInfo.text = text
    }

    fun setCancelListener(onClickListener: View.OnClickListener) {
        binding.ivMultiCancelMeetingRoom.setOnThrottleClickListener(onClickListener)
    }

    fun setClickInfoListener(onClickListener: View.OnClickListener) {
        binding.tvMultiMeetingRoomInfo.setOnThrottleClickListener(onClickListener)
    }
}

/*
 * Header for scheduling invitations: a label, a help icon, a new-tip image and an add-member
 * button, all inflated into this RelativeLayout. Each setter just forwards to one view in the
 * binding, and isVisible false means GONE.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import com.tencent.wemeet.module.base.databinding.WmScheduleInviteOptionViewBinding

/**
 * 预约会议成员邀请 icon 加人样式自定义View
 */
class ScheduleInviteOptionView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : RelativeLayout(ctx, attrs, style) {

    fun setNewTipVisible(vis: Boolean) {
        binding.ivNewTip.isVisible = vis
    }

    fun setTitleText(label: CharSequence) {
        binding.tvLabelMembers.text = label
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.tvLabelMembers.setTextColor(color)
    }

    fun setHelpIconVisible(vis: Boolean) {
        binding.ivHelp.isVisible = vis
    }

    fun setPlusIconVisible(vis: Boolean) {
        binding.btAddMember.isVisible = vis
    }

    fun setHelpIconClickListener(l: OnClickListener) {
        binding.ivHelp.setOnClickListener(l)
    }

    /**
     * This is initialised during construction despite its position in the class, so setters called
     * after the constructor see it. The two-argument inflate adds the layout's views straight into
     * this view.
     */
    private val binding =
        WmScheduleInviteOptionViewBinding.inflate(LayoutInflater.from(context), this)
}

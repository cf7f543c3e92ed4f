/*
 * Another invite header: a title, an invite count, a help icon, a new-tip image and an add-member
 * button, all inflated into this LinearLayout. Setters forward to single views in the binding, and
 * hiding uses GONE, so hidden items take no space in the row.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.core.view.isVisible

import com.tencent.wemeet.module.base.databinding.WmScheduleInviteOptionViewWeworkBinding

/**
 * 企业版预约会议成员邀请 icon 加人样式自定义View
 */
class ScheduleInviteOptionViewWeWork @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    style: Int = 0,
) : LinearLayout(ctx, attrs, style) {

    fun setNewTipVisible(vis: Boolean) {
        binding.ivNewTip.isVisible = vis
    }

    fun setTitle(title: CharSequence){
        binding.tvLabelMembersExternal.text = title
    }

    fun setInviteCountVisible(vis: Boolean) {
        binding.tvInviteCount.isVisible = vis
    }

    /**
     * Calling with no argument clears the count text.
     */
    fun setInviteCountText(text: CharSequence? = null) {
        binding.tvInviteCount.text = text
    }

    fun setInviteCountColor(@ColorInt color: Int) {
        binding.tvInviteCount.setTextColor(color)
    }

    fun setHelpIconVisible(vis: Boolean) {
        binding.ivHelp.isVisible = vis
    }

    fun setHelpIconClickListener(l: OnClickListener) {
        binding.ivHelp.setOnClickListener(l)
    }

    fun setAddMemberIconVisible(vis: Boolean) {
        binding.btAddMemberExternal.isVisible = vis
    }

    /**
     * Built when the view is constructed, before any setter runs, and its children are added
     * directly into this LinearLayout.
     */
    private val binding =
        WmScheduleInviteOptionViewWeworkBinding.inflate(LayoutInflater.from(context), this)
}

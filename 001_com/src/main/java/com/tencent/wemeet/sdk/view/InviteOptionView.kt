/*
 * Builds a compound row from an inflated binding. Setters show or hide its icon, new-tip mark, add
 * button, help icon and right-hand count, and set the text and color of the two labels. A click on
 * the help icon toggles its selected state, passes the stored help text to a caller callback, and
 * asks that callback to toggle the state back on dismiss.
 */
package com.tencent.wemeet.sdk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wemeet.module.base.databinding.WmInviteOptionCommonBinding
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 邀请选项章号内view（如邀请会议成员），显示左侧标题、右侧问号和邀请的人数等等
 */
open class InviteOptionView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, style: Int = 0) :
    LinearLayout(ctx, attrs, style) {

    /**
     * Inflated with this view as parent, so the layout's children become this row's children at
     * construction.
     */
    private val binding: WmInviteOptionCommonBinding =
        WmInviteOptionCommonBinding.inflate(LayoutInflater.from(context), this)

    // 显示帮助提示框的文字
    private var helpText: String? = null

    // 是否显示“new tip”小UI提示
    fun setNewTipVisible(visible: Boolean) {
        binding.ivNewTip.setVisible(visible)
    }

    // 是否显示+按钮
    fun setPlusIconVisible(visible: Boolean) {
        binding.btAddMember.setVisible(visible)
    }

    /**
     * true显示问号按钮。
     * 如果给问号按钮设置了回调，则点击问号按钮会显示重置了文字的回调
     */
    fun setHelpIconVisible(visible: Boolean) {
        binding.ivHelp.setVisible(visible)
    }

    // 是否显示左侧标题文字前的图标
    fun setIconVisible(visible: Boolean) {
        binding.ivIcon.setVisible(visible)
    }

    /**
     * 设置问号按钮点击会显示的文字内容。
     * 参数text的值用到的地方为：
     * 1. 点击问号按钮提示框的文字
     */
    fun setHelpIconClickText(text: String) {
        helpText = text
    }

    // 设置问号按钮的点击回调
    fun setHelpIconClickListener(cb: HelpTextCallback) {
        binding.ivHelp.setOnClickListener {
            // The state is toggled even when no help text was set and the callback is not told.
            binding.ivHelp.isSelected = !binding.ivHelp.isSelected
            helpText?.let { text -> cb.onShowHelpText(it, text) }
            // Registered again on every click, after the show call.
            setDismissClickListener(cb)
            ClickTracker.trackViewOnClick(it)
        }
    }

    // 点击问号按钮会重置这个回调，所以不对外开放这个函数
    private fun setDismissClickListener(cb: HelpTextCallback) {
        // Toggles rather than clears, so selected ends false only if shows and dismissals
        // alternate.
        cb.setDismissListener { binding.ivHelp.isSelected = !binding.ivHelp.isSelected }
    }

    /**
     * 设置左侧标题文字内容
     */
    fun setLeftTextContent(str: CharSequence, color: Int) {
        binding.tvLabelMember.text = str
        binding.tvLabelMember.setTextColor(color)
    }

    /**
     * 设置右侧标题文字内容
     */
    fun setRightTextContent(str: CharSequence, color: Int) {
        binding.tvInviteCount.text = str
        binding.tvInviteCount.setTextColor(color)
    }

    // 右侧的文字和空白的占位view是否展示。在所有按钮都不可见或者知道右边不需要标题的时候可以设为false
    fun setRightTextVisible(visible: Boolean) {
        binding.tvInviteCount.setVisible(visible)
        // descSpace follows the count, so hiding the count also removes its spacer.
        binding.descSpace.setVisible(visible)
    }

    // 帮助按钮会回调该接口
    interface HelpTextCallback {
        fun onShowHelpText(anchor: View, text: String)
        fun setDismissListener(listener: () -> Unit)
    }
}

/*
 * Shows the quick-meeting options screen: a header, switches for the personal meeting code and
 * video, an internal-meeting checkbox, a join button and a tips bubble. User actions go to the
 * view model through getViewModel().handle, as a numeric action code with an optional Variant
 * payload. The view model replies through the @VMProperty methods, keyed by numeric ids, which
 * fill in texts, switch states and visibility, copy text to the clipboard or navigate.
 * onFinishInflate must run before the tips bubble is used, because it sets the bubble's anchor,
 * and the bubble's text is whatever onUiDataUpdate last stored.
 */
package com.tencent.wemeet.module.quickmeeting.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.quickmeeting.R
import com.tencent.wemeet.module.quickmeeting.databinding.WmQuickMeetingSettingViewBinding
import com.tencent.wemeet.module.quickmeeting.modules.navigateGlobally
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.BeautifulCodeUtil
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.view.setChecked
import com.tencent.wemeet.sdk.view.setOnUserCheckedChangedListener

/**
 * Settings view shown before starting a quick meeting.
 */
@WemeetModule(name = "quick_meeting")
class QuickMeetingSettingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs), MVVMView<StatefulViewModel>, View.OnClickListener {
    /**
     * Inflates with this view as parent, so the layout's children exist at construction and
     * onFinishInflate can wire them.
     */
    val binding = WmQuickMeetingSettingViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Non-null only while a bubble exists, because its dismiss listener resets the field to null;
     * showOrHidePmiTips relies on this to tell shown from hidden.
     */
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null
    /**
     * Assigned in onFinishInflate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mArrowTipsBubbleAnchor: View
    /**
     * Read only when a new bubble is built, so a bubble already on screen keeps the older text.
     */
    private var mPmiText = ""
    /**
     * Mirrors the visibility last applied to clUseMyPersonalCode in onUiDataUpdate.
     */
    private var pmiVisible: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding.apply {
            hvActivityQuickMeetingSetting.apply {
                setMiddleText(R.string.wm_quick_meeting_title)
                setLeftOnlyText(context.getString(R.string.wm_cancel))
                // Cancel finishes the hosting activity instead of sending an action to the view
                // model.
                setLeftClickListener { getActivity().finish() }
                setRightTextImage(0)
            }

            // Each switch sends both states in one 1001 map, reading the other switch's current
            // state, so the view model always gets the complete pair.
            cbQuickMeetingUseMyPersonalCode.setOnUserCheckedChangedListener { _, isChecked ->
                val message = Variant.newMap()
                message.set("enable_personal_meeting_id", isChecked)
                message.set("enable_video", cbQuickMeetingOpenVideo.isChecked)
                getViewModel().handle(1001, message)
            }
            cbQuickMeetingOpenVideo.setOnUserCheckedChangedListener { _, isChecked ->
                val message = Variant.newMap()
                message.set("enable_personal_meeting_id", cbQuickMeetingUseMyPersonalCode.isChecked)
                message.set("enable_video", isChecked)
                getViewModel().handle(1001, message)
            }
            tvQuickMeetingPMISetting.setOnClickListener {
                getViewModel().handle(1005)
            }
            // Sends the code as currently displayed; the clipboard write happens only when the
            // view model sets property 101304.
            rvQuickMeetingCopyCode.setOnClickListener {
                getViewModel().handle(
                    1003,
                    Variant.ofString(tvQuickMeetingPersonalMeetingCode.text.toString())
                )
            }
            // This map carries only the internal-meeting key, unlike the two switch messages.
            cbQuickInternalMeeting.setOnClickListener {
                val message = Variant.newMap()
                message.set("enable_internal_meeting", cbQuickInternalMeeting.isChecked)
                getViewModel().handle(1001, message)
            }
            mArrowTipsBubbleAnchor = ivPersonalMeetingCodeTips
        }
    }

    @VMProperty(name = 101304)
    fun copyMeetingCode(msg: String) {
        // Copies whatever string the view model supplies, using the hosting activity as the
        // context.
        ClipboardUtil.copyTextToClipboard(getActivity(), msg)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        getActivity()

        binding.apply {
            // Registered on attach, not on inflate; both views use this view as their listener, so
            // onClick tells them apart by id.
            arrayListOf<View>(btnQuickMeetingJoin, ivPersonalMeetingCodeTips).forEach { it.setOnThrottleClickListener(this@QuickMeetingSettingView, 1000) }
        }
    }

    /**
     * Handles clicks on the join button and the PMI tips icon.
     */
    override fun onClick(v: View) {
        // Clicks from any other id are ignored.
        when (v.id) {
            R.id.btnQuickMeetingJoin -> {
                getViewModel().handle(1000)
            }
            R.id.ivPersonalMeetingCodeTips -> {
                showOrHidePmiTips()
            }
        }
    }

    /**
     * Dismisses the PMI tips bubble.
     */
    private fun hidePmiTips() {
        mArrowTipsBubble?.dismiss()
    }

    /**
     * Hides the PMI tips bubble if it is shown, otherwise shows it above the tips icon.
     */
    private fun showOrHidePmiTips() {
        // When a bubble exists, run dismisses it and returns from the method, so the elvis branch
        // only builds one when none exists. Example: the first tap shows a bubble, the second
        // dismisses it and the field becomes null, and the third builds a new one.
        mArrowTipsBubble?.run {
            hidePmiTips()
            return
        } ?: run {
            mArrowTipsBubble = ArrowTipsBubbleToolbar(
                context,
                Gravity.TOP,
                R.layout.wm_layout_arrow_tips_pmi
            ).apply {
                text = mPmiText
                hideArrow()
                // Clearing the field on every dismissal, whether by toggle, bubble click or
                // otherwise, lets the next tap build a fresh bubble.
                onDismissListener = PopupWindow.OnDismissListener {
                    mArrowTipsBubble = null
                }
                onClickListener = View.OnClickListener {
                    mArrowTipsBubble?.dismiss()
                }
            }
            // Posted to the anchor's queue; the null-safe call skips showing if the bubble was
            // dismissed before the post ran.
            mArrowTipsBubbleAnchor.post {
                mArrowTipsBubble?.show(mArrowTipsBubbleAnchor)
            }
        }
    }

    @VMProperty(name = 101300)
    fun onUserInfoUpdate(data: Variant.Map) {
        binding.tvQuickMeetingPersonalMeetingCode.apply {
            // The code text and its picture come from the same map, so both change together.
            text = data.getString("personal_meeting_id")
            BeautifulCodeUtil.updateBeautifulCodePic(this, data)
        }
        binding.apply {
            tvQuickMeetingPwd.text = data.getString("password_status_text")
        }
    }

    @VMProperty(name = 101302)
    fun onUiDataUpdate(data: Variant.Map) {
        binding.apply {
            hvActivityQuickMeetingSetting.setMiddleText(data.getString("main_title"))
            tvQuickMeetingUseMyPersonalCode.text = data.getString("personal_meeting_id_text")
            tvQuickMeetingOpenVideo.text = data.getString("video_text")
            btnQuickMeetingJoin.setText(data.getString("join_button_text"))
            hvActivityQuickMeetingSetting.setLeftOnlyText(data.getString("cancel_button_text"))
            tvQuickMeetingPMISetting.text = data.getString("modify_pmi_setting_text")
            mPmiText = data.getString("personal_meeting_id_tip_text")
            // Show the personal meeting code switch only when requested
            pmiVisible = data.has("pmi_visibility") && data.getBoolean("pmi_visibility")
            // A map with no "pmi_visibility" key gives false, so the row becomes GONE.
            clUseMyPersonalCode.visibility = if (pmiVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
            updateInternalViewUIData(data)
        }

    }

    private fun updateInternalViewUIData(data: Variant.Map) {
        // When hidden, the old texts are left in place and only the views go GONE.
        if (data.getBoolean("internal_meeting_visibility")) {
            val internalMeetingText = data.getString("internal_meeting_text")
            val internalMeetingInfo = data.getString("internal_meeting_info")
            binding.tvQuickMeetingInternalMeeting.text = internalMeetingText
            binding.clActivityQuickMeetingSettingInternalMeeting.visibility = View.VISIBLE
            binding.tvQuickMeetingInternalMeetingTips.visibility = View.VISIBLE
            binding.tvQuickMeetingInternalMeetingTips.text = internalMeetingInfo
        } else {
            binding.clActivityQuickMeetingSettingInternalMeeting.visibility = View.GONE
            binding.tvQuickMeetingInternalMeetingTips.visibility = View.GONE
        }
    }

    @VMProperty(name = 101301)
    fun onSwitchUpdate(data: Variant.Map) {
        binding.apply {
            // Sets both switches before reading isChecked below, so the password and PMI-setting
            // rows follow the new state.
            cbQuickMeetingOpenVideo.setChecked(data.getBoolean("enable_video"), false)
            cbQuickMeetingUseMyPersonalCode.setChecked(data.getBoolean("enable_personal_meeting_id"), false)
            if (cbQuickMeetingUseMyPersonalCode.isChecked) {
                tvQuickMeetingPwd.visibility = VISIBLE
                tvQuickMeetingPMISetting.visibility = VISIBLE
            } else {
                tvQuickMeetingPwd.visibility = GONE
                tvQuickMeetingPMISetting.visibility = GONE
            }
            cbQuickInternalMeeting.isChecked=data.getBoolean("enable_internal_meeting")
        }
    }

    @VMProperty(name = 101303)
    fun doNavigationInternal(newValue: Variant.Map) {
        val scheme = newValue.getString("scheme_url")
        // Without append_param only the scheme is opened; with it but without meeting_item,
        // nothing happens at all, not even the scheme navigation.
        if (!newValue.has("append_param")) {
            context.navigateGlobally(scheme)
        } else {
            val extParams = newValue["append_param"].asMap()
            if (!extParams.has("meeting_item")) {
                return
            }
            (getActivity() as? BaseActivity)?.dismissLoading()
            getActivity().apply {
                // The meeting item is attached through Variant's Intent extension
                val intent = Variant.putExtra(Intent(this@apply, ModuleBase.inMeetingActivityClass), "meetingItem", extParams["meeting_item"].asMap())
                // The nickname falls back to an empty string, and finish() then removes this
                // screen after the in-meeting activity starts.
                startActivity(intent
                    .putExtra("nickname", if (newValue.has("nickname")) newValue.getString("nickname") else ""))
                finish()
            }
        }
    }

    override val viewModelType: Int get() {
        return 2
    }
}

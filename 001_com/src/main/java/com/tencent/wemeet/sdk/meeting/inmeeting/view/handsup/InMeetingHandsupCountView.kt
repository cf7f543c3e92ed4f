/*
 * A 49dp badge shows a hand-raise count from its view model and opens a list screen when tapped.
 * onBindHandsupInfo decides visibility: the count must be above 0 and the host flag true. That
 * decision is applied directly only after the first global layout pass; until then it is stored
 * and the layout listener applies it. On every layout pass the listener also centers the badge
 * over the anchor given to updateAnchorInfo and shifts it by the value from updateLandOffset, so
 * both setters take effect at the next layout. The listener is registered on construction and on
 * attach, and removed on detach.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat

import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.base.databinding.WmPopupHandsupBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

class InMeetingHandsupCountView : ConstraintLayout, MVVMView<StatefulViewModel> {

    companion object {
        private const val TAG = "HandsupCountView"
    }

    private val binding: WmPopupHandsupBinding
    private var offsetLand = 0
    private var anchorLeft = 0f
    private var anchorWidth = 0f
    /**
     * Becomes true at the first global layout and is never reset; until then onBindHandsupInfo
     * leaves visibility untouched.
     */
    private var isReLayout = false
    private var handsUpViewVisibility = false

    /**
     * Worked example: anchorLeft 100, anchorWidth 200 and width 49 give x = 100 + (200 - 49) / 2 =
     * 175.5.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        isReLayout = true
        visibility = if (handsUpViewVisibility) View.VISIBLE else View.GONE
        getActivity()

        // Center horizontally over the anchor
        x = anchorLeft + (anchorWidth - width) / 2

        // x is set again before this shift on every pass, so the offset does not pile up; the
        // badge ends offsetLand pixels right of center, or left of center if the value is
        // negative.
        ViewCompat.offsetLeftAndRight(this, offsetLand)
    }

    /**
     * All three constructors do the same setup: they inflate the binding into this layout, add a
     * click handler that starts the list activity, set a fixed 49dp square size and background,
     * and register the layout listener.
     */
    constructor(
        context: Context
    ) : super(context) {
        binding = WmPopupHandsupBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            context.startActivity(ModuleBase.handsupListIntentBuilder(context))
            ClickTracker.trackViewOnClick(it)
        }
        layoutParams = LayoutParams(DimenUtil.dp2px(49f), DimenUtil.dp2px(49f))
        setBackgroundResource(R.drawable.wm_in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        binding = WmPopupHandsupBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            context.startActivity(ModuleBase.handsupListIntentBuilder(context))
            ClickTracker.trackViewOnClick(it)
        }
        layoutParams = LayoutParams(DimenUtil.dp2px(49f), DimenUtil.dp2px(49f))
        setBackgroundResource(R.drawable.wm_in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        binding = WmPopupHandsupBinding.inflate(LayoutInflater.from(context), this)
        setOnClickListener {
            context.startActivity(ModuleBase.handsupListIntentBuilder(context))
            ClickTracker.trackViewOnClick(it)
        }
        layoutParams = LayoutParams(DimenUtil.dp2px(49f), DimenUtil.dp2px(49f))
        setBackgroundResource(R.drawable.wm_in_meeting_popup_hands)

        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Only stored; it is applied at the next global layout pass.
     */
    fun updateLandOffset(offsetLand: Int) {
        this.offsetLand = offsetLand
    }

    /**
     * Values are in the same coordinates as x; they are used only when the layout listener next
     * runs.
     */
    fun updateAnchorInfo(anchorLeft: Float, anchorWidth: Float) {
        this.anchorLeft = anchorLeft
        this.anchorWidth = anchorWidth
    }

    override val viewModelType get() = 21

    @VMProperty(name = 240702)
    fun onBindHandsupInfo(info: Variant.Map) {
        LoggerHolder.log(7, LogTag.DEFAULT.name, "handsup_info = $info", null, "unknown_file", "unknown_method", 0)
        val handsupCount = info["count"].asInt()
        val host = info["host"].asBoolean()
        binding.tvHandsupCount.text = handsupCount.toString()
        this.handsUpViewVisibility = handsupCount > 0 && host
        // Before the first layout the flag is only stored; the layout listener applies it once
        // layout happens.
        if (!isReLayout) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "wait for relayout", null, "unknown_file", "unknown_method", 0)
            return
        }
        visibility = if (handsUpViewVisibility) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registers the listener again after a re-attach; removing first keeps it registered once.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairs with the attach registration, so a detached badge stops repositioning itself on
        // layout passes.
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }
}

/*
 * A member-list button that binds to a stateful view model. Numbered property and call handlers
 * push the member label, waiting count, lock icon, red dot and tips into the inflated binding.
 * Clicks and tip actions send numeric commands back through handle(). EventBus events open or
 * dismiss the user-list sheets, and they arrive only while a view model is attached. A global
 * layout listener, present only while the view is attached to a window, repositions the hands-up
 * count and hides or re-shows the webinar trial bubble kept in handleWebinarTrailTips.
 */
package com.tencent.wemeet.module.member.view

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.wemeet.ktextensions.asActivity
import com.tencent.wemeet.ktextensions.disableAutoSize
import com.tencent.wemeet.ktextensions.setAutoSizeTextTypeUniformWithConfiguration
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.member.R
import com.tencent.wemeet.module.member.databinding.WmMemberIconViewBinding
import com.tencent.wemeet.module.member.view.webinar.WebinarUserListFragment
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissUserList
import com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingController
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowUserList
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper.setupArrowTipsBubble
import com.tencent.wemeet.sdk.meeting.inmeeting.view.handsup.InMeetingHandsupCountView
import com.tencent.wemeet.sdk.provider.ProviderRegistry
import com.tencent.wemeet.sdk.uikit.tips.SimpleBubbleFloatingManager
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

import kotlinx.coroutines.Job

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@WemeetModule(name = "member")
class MemberIconView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    /**
     * The webinar trial bubble currently shown, or null. While it is non-null, the layout
     * listener, onViewModelAttached and onShowMoreMenuStateChange act on it.
     */
    private var handleWebinarTrailTips: SimpleBubbleFloatingManager? = null

    /**
     * Builds a new metadata object on every read instead of caching one.
     */
    override val viewModelMetadata: ViewModelMetadata get() {
        return ViewModelMetadata(1)
    }

    /**
     * Passed as the click throttle interval in onFinishInflate.
     */
    private val oneSecond = 1000

    /**
     * Declared before the init block, so the binding and its stub already exist when init runs.
     */
    val binding = WmMemberIconViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Looks up the layout by name at runtime. getIdentifier returns 0 when the package has no
        // such resource, and then the stub keeps its own layoutResource.
        context.resources.getIdentifier(
            "wm_in_meeting_noisy_view", "layout", context.packageName
        ).let {
            if (it > 0) binding.inMeetingNoisyStub.layoutResource = it
        }
    }

    /**
     * Runs on every layout pass of the tree. While this view is visible, it gives the activity's
     * hands-up count view this icon's left edge and width in pixels.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (this.visibility == View.VISIBLE) {
            activity.findViewById<InMeetingHandsupCountView>(R.id.inMeetingHandsupCount)
                .updateAnchorInfo(left.toFloat(), width.toFloat())
        }
        if (handleWebinarTrailTips != null) {
            // getGlobalVisibleRect returns false when no part of the view is visible on screen,
            // which hides the bubble. A true result repositions the bubble and shows it again.
            hiddenShowBubble(getGlobalVisibleRect(Rect()))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow, so the listener is only registered
        // while attached.
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        loadImageJob?.cancel()
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // Paired with unregister in onViewModelDetached, so the Subscribe handlers below only
        // receive events while a view model is attached.
        EventBus.getDefault().register(this)
        // If the icon sits under a GridLayout parent, any leftover trial bubble is dismissed with
        // the callback allowed, so its listener clears the field and reports 1004.
        if (isInToolbarMoreMenu() && handleWebinarTrailTips != null) {
            dismissWebinarTrailTips(true)
        }
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        EventBus.getDefault().unregister(this)
    }

    private var loadImageJob: Job? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // A tap sends command 1000. The tips click handler in handleShowTips sends the same
        // command.
        this@MemberIconView.setOnThrottleClickListener(oneSecond) {
            getViewModel().handle(1000)
        }
    }

    @VMProperty(name = 1007)
    fun handleResultRouteChat(scheme: String) {
        // This exact scheme opens the webinar list sheet, and only when the activity implements
        // BaseBottomSheetFragment.Host. Every other scheme shows the in-meeting controller's user
        // list.
        if (scheme == "wemeet://page/inmeeting/webinar_members") {
            (context.asActivity() as? BaseBottomSheetFragment.Host)?.run { WebinarUserListFragment.show(this) }
            return
        }
        (ProviderRegistry.Query(InMeetingController::class.java).by(baseActivity)).showUserListInMeeting()
    }

    @VMProperty(name = 1011)
    fun handleRedDot(show: Boolean) {
        binding.imgMemberRedDot.setVisible(show)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserList(event: ShowUserList) {
        // Passes 1 for waiting-room events and 0 otherwise, along with the event's params.
        UserListMeetingFragment.show(
            context as BaseBottomSheetFragment.Host, if (event.isWaitingRoom) 1 else 0, event.params
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissUserList(event: DismissUserList) {
        // The webinar flag decides which of the two sheet types gets dismissed.
        if (event.isWebinar) {
            WebinarUserListFragment.dismiss(context as BaseBottomSheetFragment.Host)
        } else UserListMeetingFragment.dismiss(context as BaseBottomSheetFragment.Host)
    }

    /**
     * The value is ignored: any update of property 1008 dismisses the webinar user list.
     */
    @VMProperty(name = 1008)
    fun handleCloseMemberList(newValue: String) {
        (ProviderRegistry.Query(InMeetingController::class.java).by(baseActivity)).dismissWebinarUsers()
    }

    @VMProperty(name = 1005)
    fun handleMemberText(newValue: String) {
        binding.run {
            // Posted so that width reflects a finished layout. The label is reset to a fixed 10dp,
            // wrap_content size and then measured. For example, a 120px text in a 90px view gets
            // pinned to 90px with uniform autosize between 2dp and 8dp in 2dp steps. A 60px text
            // keeps wrap_content at 10dp. Here width is this view's width, because the binding has
            // none.
            nameMemberIcon.post {
                nameMemberIcon.disableAutoSize()
                nameMemberIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(10.0f).toFloat())
                val layoutParam = nameMemberIcon.layoutParams
                layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                nameMemberIcon.text = newValue
                val widthAll = measureTextSize(newValue, nameMemberIcon)
                if (widthAll > width) {
                    layoutParam.width = width
                    nameMemberIcon.setAutoSizeTextTypeUniformWithConfiguration(
                        DimenUtil.dp2px(2.0f),
                        DimenUtil.dp2px(8.0f),
                        DimenUtil.dp2px(2.0f)
                    )
                } else {
                    layoutParam.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    nameMemberIcon.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimenUtil.dp2px(10.0f).toFloat())
                }
                LoggerHolder.log(
                    6, LogTag.DEFAULT.name, "strLength:$widthAll width:$width this.width:$width",
                    null, "unknown_file", "unknown_method", 0
                )
            }
        }
    }

    /**
     * Sets the text on tv as a side effect. Returns the single-line, unwrapped width using tv's
     * current paint, so the result depends on the text size set just before the call.
     */
    private fun measureTextSize(content: String, tv: TextView): Float {
        val paint = tv.paint
        tv.text = content;

        return Layout.getDesiredWidth(tv.text.toString(), 0, tv.text.length, paint)
    }

    @VMProperty(name = 1003)
    fun handleWaitMemberCountChanged(num: Int) {
        // Zero or negative counts hide the badge. Above 99 the badge reads "99+", so 150 shows
        // "99+" and 42 shows "42".
        binding.waitingCountTips.visibility = if (num > 0) View.VISIBLE else View.GONE
        binding.waitingCountTips.binding.waitingNum.text =
            if (num <= 99) num.toString() else "99+"
    }

    @VMCall(name = 1009)
    fun handleShowTips(params: Variant.Map): Boolean {
        // Returns false without building a bubble when the helper rejects the view state or
        // params. Returning true means the bubble was set up.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }
        val tipsBubble =
            ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, dismissListener = {
                if (isViewModelAttached) {
                    getViewModel().handle(1001)
                }
            }, clickListener = {
                if (isViewModelAttached) {
                    getViewModel().handle(1001)
                    getViewModel().handle(1000)
                }
                ToolBarTipsHelper.dismissPopupWindows()
                ClickTracker.trackViewOnClick(it)
            })
        ToolBarTipsHelper.setupArrowTipsBubble(tipsBubble, this)

        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }

    @VMProperty(name = 1006)
    fun handleLockFlag(newValue: Boolean) {
        // The lock flag only swaps the icon between two selector drawables.
        val lockResId: Int = if (newValue) {
            R.drawable.wm_btn_in_meeting_selector_locked_members
        } else {
            R.drawable.wm_btn_in_meeting_selector_panel_members
        }
        binding.memberIcon.setImageResource(lockResId)
    }

    @VMProperty(name = 1012)
    fun handleWebinarTrailTips(map: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "map:$map", null, "unknown_file", "unknown_method", 0)
        // An explicit popover_show of false only dismisses. A missing key or true rebuilds the
        // bubble from scratch, first dismissing any existing one without the dismiss callback.
        if (map.has("popover_show") && !map.getBoolean("popover_show")) {
            dismissWebinarTrailTips()
            return
        }
        dismissWebinarTrailTips()
        if (isViewModelAttached && isInToolbarMoreMenu()) {
            // Sends 1005 before showing the bubble, and only when the icon sits under a GridLayout
            // parent.
            getViewModel().handle(1005)
        }
        // Inflated with no parent. The three texts come from the popover_button_text, popover_tips
        // and popover_page keys.
        val viewSelf = LayoutInflater.from(activity)
            .inflate(R.layout.wm_layout_webinar_trail_member_tips, null).apply {
                findViewById<AppCompatTextView>(R.id.tvNext).text =
                    map.getString("popover_button_text")
                findViewById<AppCompatTextView>(R.id.tvContent).text =
                    map.getString("popover_tips")
                findViewById<AppCompatTextView>(R.id.tvPercentage).text =
                    map.getString("popover_page")
            }

        // A fresh manager replaces the field on each show. Its dismiss listener clears the field
        // and reports 1004. Auto-dismiss is off, and the bubble sits above this view.
        handleWebinarTrailTips = SimpleBubbleFloatingManager(activity)
        handleWebinarTrailTips?.run {
            addContentView(viewSelf)?.setClickedView(this@MemberIconView)
                ?.setOnDismissListener(object : SimpleBubbleFloatingManager.OnDismissListener {
                    override fun dismiss() {
                        handleWebinarTrailTips = null
                        if (isViewModelAttached) {
                            getViewModel().handle(1004)
                        }
                    }
                })?.setAutoDismiss(false)?.setPosition(SimpleBubbleFloatingManager.Position.TOP)?.showCenterView()
        }

    }

    @VMProperty(name = 1013)
    fun onShowMoreMenuStateChange(isShow: Boolean) {
        // Closes the bubble only when the icon is under a GridLayout parent and the state turns to
        // not shown.
        if (isInToolbarMoreMenu() && !isShow) {
            dismissWebinarTrailTips(true)
        }
    }

    private fun dismissWebinarTrailTips(isAllowDismissCallback: Boolean = false) {
        // Clears the field right after dismissing. This matters when the callback is suppressed,
        // because the listener then never runs to clear it.
        handleWebinarTrailTips?.let {
            handleWebinarTrailTips?.dismiss(isAllowDismissCallback)
            handleWebinarTrailTips = null
        }
    }

    /**
     * Only a GridLayout parent returns true. A LinearLayout parent, any other parent or no parent
     * returns false.
     */
    private fun isInToolbarMoreMenu(): Boolean {
        if (parent != null) {
            return if (parent is LinearLayout) {
                false
            } else if (parent is GridLayout) {
                true
            } else false
        }
        return false
    }

    /**
     * 根据本视图是否可见，显示或隐藏试用提示气泡
     */
    private fun hiddenShowBubble(visibleRect: Boolean) {
        if (visibleRect) {
            //显示
            handleWebinarTrailTips?.let {
                // Recomputes the bubble's position before showing it, because the layout change
                // that triggered this may have moved the icon.
                it.updateCenterViewPosition()
                it.showBubble()
            }
        } else {
            //隐藏
            handleWebinarTrailTips?.let {
                it.hiddenBubble()
            }
        }
    }
}

/*
 * Builds the webinar member-list panel by inflating its layout into itself, connecting the search
 * bar, tabs and header buttons, and applying view-model property pushes to those views. Search-bar
 * lifecycle follows the view model: attach and detach are forwarded to it, and back presses and
 * panel hiding are routed to it as well. The settings tip bubble is held in one field that the
 * tips handler, the bubble's own listeners and dismissWebinarTrailTips all read and clear.
 * membersController must be assigned before controller is read, because reading an unset lateinit
 * throws UninitializedPropertyAccessException.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.widget.PopupWindow
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat

import com.tencent.wemeet.ktextensions.isPortrait
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleBase
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.module.member.databinding.WmFragmentWebinarUserListMeetingMembersBinding
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.widget.bottomsheet.IPanelStackView
import com.tencent.wemeet.sdk.ktextensions.dp
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ArrowTipsBubbleToolbar
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersController
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersControllerHolder
import com.tencent.wemeet.sdk.util.DimenUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.gone
import com.tencent.wemeet.sdk.view.ifGone
import com.tencent.wemeet.sdk.view.setVisible
import com.tencent.wemeet.sdk.view.visible

@WemeetModule(name = "member")
class WebinarMembersView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, style:Int = 0
) : ConstraintLayout(context, attrs, style), MVVMView<StatefulViewModel>, IPanelStackView, WebinarMembersControllerHolder {

    override val viewModelType: Int = 18

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this inflation
     * finishes before init reaches any binding view.
     */
    val binding: WmFragmentWebinarUserListMeetingMembersBinding =
        WmFragmentWebinarUserListMeetingMembersBinding.inflate(LayoutInflater.from(context), this)
    lateinit var membersController: WebinarMembersController

    override val controller: WebinarMembersController
        get() = membersController

    /**
     * Holds at most one tip bubble at a time, and is null when none is showing.
     */
    private var mArrowTipsBubble: ArrowTipsBubbleToolbar? = null

    init {
        // The search bar is given the result view as its engine, so searches render into
        // webinarSearchResult.
        binding.webinarSearchBar.setEngine(binding.webinarSearchResult)
        // Both containers are registered as tab listeners, so a tab switch reaches the list and
        // the control area alike.
        binding.webinarTabs.addTabListener(binding.webinarListContainer)
        binding.webinarTabs.addTabListener(binding.webinarControlContainer)

        binding.webinarListHandupTips.setOnClickListener {
            // Opens the in-meeting activity with child_view_page set to handup.
            ContextCompat.startActivity(context, Intent(context, ModuleBase.inMeetingActivityClass).apply {
                putExtra("child_view_page", "handup")
            }, null)
        }

        // Clicks are throttled with an interval of 1000, so rapid repeat taps do not send the
        // action repeatedly.
        binding.userlistMeetingSetting.setOnThrottleClickListener(1000) {
            getViewModel().handle(194335)
        }
    }

    override fun onViewModelAttached(vm: StatefulViewModel) {
        super.onViewModelAttached(vm)
        // super runs first, then the search bar attaches; onViewModelDetached mirrors this order.
        binding.webinarSearchBar.onAttach()
    }

    override fun onViewModelDetached() {
        super.onViewModelDetached()
        binding.webinarSearchBar.onDetach()
    }

    override fun onBackPressed(): Boolean {
        // Back handling is delegated entirely to the search bar, and its result is returned
        // unchanged.
        return binding.webinarSearchBar.onBackPressed()
    }

    override fun onPanelShown() {
        super.onPanelShown()
    }

    override fun onPanelHidden() {
        super.onPanelHidden()
        // Hiding the panel makes the search bar leave, so it does not stay active while the panel
        // is off screen.
        binding.webinarSearchBar.leave()
    }

    override val panelCloseButton: View get() {
        return binding.userListClose
    }

    override val panelBackButton: View? get() {
        return null
    }

    override fun resolvePanelButtonVisibleStates(): Boolean {
        // Removes all four horizontal parent-alignment rules before a new one is added, so the old
        // and new rules cannot conflict. The cast requires each button to sit in a RelativeLayout;
        // any other parent throws ClassCastException.
        fun clearParams(view: View): RelativeLayout.LayoutParams {
            val params = view.layoutParams as RelativeLayout.LayoutParams
            params.removeRule(RelativeLayout.ALIGN_PARENT_START)
            params.removeRule(RelativeLayout.ALIGN_PARENT_END)
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            params.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT)

            return params
        }

        val closeBtnParams = clearParams(binding.userListClose)
        val settingParams = clearParams(binding.userlistMeetingSetting)
        // In portrait the close button is shown at the end and settings sits at the start. In
        // landscape the close button is gone and settings moves to the end.
        if (isPortrait) {
            binding.userListClose.visible()
            closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            settingParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        } else {
            binding.userListClose.gone()
            settingParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            closeBtnParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        }
        // Editing layout params in place does not re-run layout, so the title row is asked to lay
        // out again. The method returns true in every case.
        binding.titleLayout.requestLayout()
        return true
    }


    @VMProperty(name = 1012973)
    fun onTitleChanged(titleStr: String) {
        binding.titleDes.setText(titleStr)
    }

    @VMProperty(name = 1006502)
    fun onSettingChanged(isVisible: Boolean) {
        binding.userlistMeetingSetting.setVisible(isVisible)
        // When the settings button ends up gone, any tip pointing at it is dismissed too.
        binding.userlistMeetingSetting.ifGone {
            dismissWebinarTrailTips()
        }
    }

    @VMProperty(name = 1073810)
    fun onLockStatusChanged(info: Variant.Map) {
        // The lock label is visible only when the locked flag is true; its text is set in either
        // case.
        binding.lockStateDes.visibility = if (info.getBoolean("WebinarMembersMeetingLockedFields_kBooleanLockInfoIsLocked")) View.VISIBLE else View.GONE
        binding.lockStateDes.setText(info.getString("WebinarMembersMeetingLockedFields_kStringLockInfoTitle"))
    }
    @VMProperty(name = 674593)
    fun onSetSearchBarVisible(isShow: Boolean){
        LoggerHolder.log(6, LogTag.DEFAULT.name, "onSetSearchBarVisible\uff1a$isShow", null, "unknown_file", "unknown_method", 0)
        // Showing only makes the search bar visible. Hiding also zeroes three margins: the title's
        // bottom, the list container's top and the banner list's top. Each as? cast skips its
        // change when the params are of another type.
        if (isShow) {
            binding.webinarSearchBar.visible()
        } else {
            (binding.titleLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                bottomMargin = 0.dp
            }
            (binding.webinarListContainer.layoutParams as? CoordinatorLayout.LayoutParams)?.apply {
                topMargin = 0.dp
            }
            (binding.webinarBannerList.layoutParams as? LinearLayout.LayoutParams)?.topMargin = 0.dp
            binding.webinarSearchBar.gone()
        }
    }


    @VMProperty(name = 661246)
    fun onShowWebinarSettingsIconTips(data: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "data:$data", null, "unknown_file", "unknown_method", 0)
        val tips: String =
            data.getString("WebinarMembersWebinarShowSettingsIconTipsFields_kStringTipsContent")
        val timeout: Int =
            data.getInt("WebinarMembersWebinarShowSettingsIconTipsFields_kIntegerTipsDismissTimeout")
        val show: Boolean =
            data.getBoolean("WebinarMembersWebinarShowSettingsIconTipsFields_kBooleanTipsShow")

        // A false show flag only removes the current tip.
        if (!show) {
            dismissWebinarTrailTips()
            return
        }

        // The previous bubble is always dismissed first, so repeated pushes never leave two
        // bubbles on screen.
        dismissWebinarTrailTips()
        mArrowTipsBubble = ArrowTipsBubbleToolbar(
            context, Gravity.BOTTOM, R.layout.wm_layout_shadow_arrow_tips_bubble_toolbar, true
        ).apply {
            text = tips
            autoDismissTimeout = timeout.toLong()
            // Clearing the field on dismiss covers both the auto-timeout and a tap, since a tap
            // calls dismiss.
            onDismissListener = PopupWindow.OnDismissListener {
                mArrowTipsBubble = null
            }
            onClickListener = View.OnClickListener {
                mArrowTipsBubble?.dismiss()
            }
            setWindowMargin(
                DimenUtil.dp2px(16f),
                DimenUtil.dp2px(0f),
                DimenUtil.dp2px(-3f),
                DimenUtil.dp2px(0f)
            )
        }

        // Posting delays showing until the button has been through layout. The field is read when
        // the post runs, so a bubble dismissed in the meantime is not shown.
        binding.userlistMeetingSetting.post {
            mArrowTipsBubble?.show(binding.userlistMeetingSetting)
        }

    }

    /**
     * Can be called any number of times; with no bubble it does nothing.
     */
    private fun dismissWebinarTrailTips() {
        mArrowTipsBubble?.dismiss()
        mArrowTipsBubble = null
    }


}

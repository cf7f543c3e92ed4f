/*
 * Corner button for the breakout-room feature, driven by a view model. Clicks go to the view
 * model, and property callbacks set the icon's visibility, its corner-button image and whether the
 * room-list sheet is open. A tip request is checked with the toolbar tips helper, then waits for
 * the next global layout before an arrow bubble is built and anchored to this view. The view also
 * serves as the bottom-sheet host for the room-list fragment.
 */
package com.tencent.wemeet.module.breakoutroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

import com.tencent.wemeet.module.breakoutroom.R
import com.tencent.wemeet.module.breakoutroom.fragment.BreakoutRoomListFragment
import com.tencent.wemeet.module.breakoutroom.modules.BreakoutRoomModuleConfig
import com.tencent.wemeet.module.provider.InMeetingCornerButtonProvider
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.view.setVisible
import com.umeng.analytics.autotrack.ClickTracker

@WemeetModule(name = BreakoutRoomModuleConfig.NAME)
class BreakoutRoomIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet, style: Int = 0) :
    View(context, attrs, style),
    MVVMStatefulView, View.OnClickListener, BaseBottomSheetFragment.Host,
    ViewTreeObserver.OnGlobalLayoutListener,
    InMeetingCornerButtonProvider {

    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1)

    init {
        setOnClickListener(this)
    }

    /**
     * Sends action 1001 to the view model, then records the click for analytics.
     */
    override fun onClick(p0: View) {
        getViewModel().handle(1001)
        ClickTracker.trackViewOnClick(p0)
    }

    private var tipData: Variant.Map? = null
    /**
     * Stays null until bindButtonEntry runs; until then, icon changes from setButtonType are
     * dropped.
     */
    private var buttonEntry: InMeetingCornerButtonProvider.Entry? = null

    override fun bindButtonEntry(entry: InMeetingCornerButtonProvider.Entry) {
        buttonEntry = entry
    }

    @VMCall(name = 1001)
    fun showTips(data: Variant.Map): Boolean {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showTips：$data", null, "unknown_file", "unknown_method", 0)
        // When the helper rejects the request, the pending layout listener is removed, so a tip
        // queued earlier is not shown.
        val breakConditions = !ToolBarTipsHelper.checkState(this, data)
        if (breakConditions) {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // Returns false both on rejection and when the icon isn't visible, so no tip is queued for
        // a hidden icon.
        if (breakConditions || visibility != VISIBLE) {
            LoggerHolder.log(6, LogTag.DEFAULT.name, "icon show:$visibility", null, "unknown_file", "unknown_method", 0)
            return false
        }
        // Requests a layout pass so that onGlobalLayout runs and places the bubble once this
        // view's position is known.
        requestLayout()
        tipData = data.copy()
        viewTreeObserver.addOnGlobalLayoutListener(this)
        return true
    }

    override fun onGlobalLayout() {
        // The listener is removed first, so each accepted tip builds one bubble rather than one
        // per later layout pass.
        viewTreeObserver.removeOnGlobalLayoutListener(this)
        tipData?.let {
            // Both callbacks ask the view model to hide the tip. The second callback also closes
            // the popup windows and records the click.
            val helpTipView =
                ToolBarTipsHelper.createArrowTipsBubbleToolbar(
                    it,
                    { hiddenTips() },
                    { view ->
                        hiddenTips()
                        ToolBarTipsHelper.dismissPopupWindows()
                        ClickTracker.trackViewOnClick(view)
                    }, 3
                )
            ToolBarTipsHelper.setupArrowTipsBubble(
                helpTipView,
                this
            )
            ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        }
    }

    private fun hiddenTips() {
        // Sends action 1000 only while a view model is attached, so a bubble closed after
        // detaching does nothing.
        if (isViewModelAttached) {
            getViewModel().handle(1000)
        }
    }

    @VMProperty(name = 1005)
    fun showIcon(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showIcon:$show", null, "unknown_file", "unknown_method", 0)
        setVisible(show)
        // Hiding the icon also removes the room-list sheet and closes any toolbar tip that this
        // view is showing.
        if (!show) {
            BreakoutRoomListFragment.dismiss(this)
            if (ToolBarTipsHelper.isShowing(this)) {
                ToolBarTipsHelper.dismissPopupWindows()
            }
        }
    }

    /**
     * Maps the button type to a drawable. For example, 2 gives the help-request icon, and any
     * value outside 1 to 3 gives 0.
     */
    private fun resolveButtonIcon(
        button: Int,
    ) = when (button) {
        1 -> R.drawable.wm_breakout_room_icon_btn_show_rooms
        2 -> R.drawable.wm_breakout_room_icon_btn_help_request
        3 -> R.drawable.wm_breakout_room_icon_btn_help_cancel
        else -> 0
    }

    @VMProperty(name = 1004)
    fun setButtonType(button: Int) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "button:$button, visibility:$visibility", null, "unknown_file", "unknown_method", 0)
        buttonEntry?.setIcon(resolveButtonIcon(button))
    }

    @VMProperty(name = 1006)
    fun showBreakoutRoom(show: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "showBreakoutRoom:$show", null, "unknown_file", "unknown_method", 0)
        // True adds the room-list sheet or shows it again; false removes it by its tag.
        if (show) {
            BreakoutRoomListFragment.show(this)
        } else {
            BreakoutRoomListFragment.dismiss(this)
        }
    }

    override fun castActivity(): BaseActivity {
        // Requires the view's context to be a BaseActivity; any other context makes this cast
        // throw ClassCastException.
        return context as BaseActivity
    }
}

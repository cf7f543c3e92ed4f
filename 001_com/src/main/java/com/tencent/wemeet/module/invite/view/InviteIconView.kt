/*
 * Invite button that shows text pushed by its view model and turns view-model updates into an
 * invite menu, a share sheet, an info fragment and a tips bubble. A click is sent to the view
 * model as action 1000, and the view model answers through the @VMProperty methods and the @VMCall
 * showBalloonTips. The share sheet opened in onShowShareView is kept in mDialog together with the
 * is_private_wework flag, so onConfigurationChanged can rebuild it for the new orientation. Sheets
 * are anchored on the nearest ancestor that is an MVVMView, found by getMVVMParent.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.base.ModuleViewFactoryImpl
import com.tencent.wemeet.module.invite.MraInviteInfoFragment
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.databinding.WmInviteIconViewInnerBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMStatefulView
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.ViewModelMetadata
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.isViewModelAttached
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMCall
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment
import com.tencent.wemeet.sdk.base.widget.actionsheet.ActionSheetHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.bubble.ToolBarTipsHelper
import com.tencent.wemeet.sdk.meeting.premeeting.wechat.view.WeChatMiniProgramActivityIdView
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker

/**
 * A ConstraintLayout bound to the view model chosen by ViewModelMetadata(1); its inner layout
 * holds the label and a stub that is filled at construction.
 */
@WemeetModule(name = "invite")
class InviteIconView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet,
    defStyle: Int = 0
) : ConstraintLayout(context, attributeSet, defStyle), MVVMStatefulView {
    override val viewModelMetadata: ViewModelMetadata
        get() = ViewModelMetadata(1)

    /**
     * The two-argument inflate attaches the inner layout to this view, so the stub looked up in
     * init is already a child here.
     */
    private val binding = WmInviteIconViewInnerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Share sheet opened by the last onShowShareView, null before that; onScreenOrientationChange
     * replaces it when it is showing during a rotation.
     */
    private var mDialog: MeetingSharingActionSheet? = null

    /**
     * Taken from the last share-view update; when true the default schedule entry is left out,
     * both on first show and after a rotation.
     */
    private var mIsPrivateWework = false

    init {
        // The stub is filled through ModuleViewFactoryImpl using the view's class name as a
        // string, so this class holds no typed reference to that view.
        findViewById<ViewStub>(R.id.recordMainButtonViewStub).apply {
            ModuleViewFactoryImpl.install(
                context,
                this,
                "com.tencent.wemeet.module.record.view.RecordMainButtonView"
            )
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The listener is throttled, so rapid taps send fewer action 1000 requests.
        setOnThrottleClickListener {
            viewModel.handle(1000)
        }
    }

    @VMProperty(name = 1002)
    fun onPrivateInvite(data: Variant.Map) {
        // Keep a copy of the data for the button callbacks
        val meetingInfo = data.copy()
        // With has_sub_menu the user picks from two entries in an action sheet; without it the
        // first entry's action runs at once.
        if (data.getBoolean("has_sub_menu")) {
            // If no ActionSheetHolder is found for the MVVM parent, no menu is shown.
            ActionSheetHolder.get(getMVVMParent(this))?.let { actionSheet ->
                actionSheet.addButton(
                    data.getString("invite_button_wechat_text"),
                    R.id.in_meeting_bottom_panel_invite
                ) { _, _, _ ->
                    findWeChatMiniProgramActivityIdView()?.setActivityIdByMeetingCode(meetingInfo)
                }
                // The dial entry opens a separate MeetingSharingActionSheet and starts its dial
                // invite right away instead of showing the share list.
                actionSheet.addButton(
                    data.getString("invite_button_dial_text"),
                    R.id.invite_button_dial_text
                ) { _, _, _ ->
                    MeetingSharingActionSheet(getMVVMParent(this)).apply {
                        setActionSheetTitle(this@InviteIconView.context.getString(R.string.wm_invite_member_to_meeting))
                        doClickPSTNDialInvite()
                    }
                }
                // This listener dismisses the sheet when one of its buttons is clicked.
                actionSheet.setOnButtonClickListener { _, _, _ ->
                    actionSheet.dismissAnimated()
                }
                actionSheet.addCancelButton(R.string.wm_cancel)
                actionSheet.showAnimated()
            }
        } else {
            // 微信小程序入会
            findWeChatMiniProgramActivityIdView().setActivityIdByMeetingCode(meetingInfo)
        }
    }

    /**
     * Searches the whole activity, not this view's subtree, so the activity layout must contain
     * this id.
     */
    private fun findWeChatMiniProgramActivityIdView() =
        getActivity().findViewById<WeChatMiniProgramActivityIdView>(R.id.weChatMiniProgramActivityIdView)

    @VMProperty(name = 1003)
    fun onInviteButtonChanged(data: Variant) {
        // This property is only logged; the button is not changed.
        LoggerHolder.log(7, LogTag.DEFAULT.name, data.toString(), null, "unknown_file", "unknown_method", 0)
    }

    @VMProperty(name = 1000)
    fun onStatelessUiData(data: Variant.Map) {
        // The label is replaced only when the key is present, so an update without it keeps the
        // current text.
        if (data.has("invite_button_text")) {
            binding.tv.text = data.getString("invite_button_text")
        }
    }

    @VMProperty(name = 1001)
    fun onShowShareView(newValue: Variant.Map) {
        // Orientation is read when the sheet opens; later rotations are handled by
        // onScreenOrientationChange.
        val isLandscape = resources.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
        mDialog = MeetingSharingActionSheet(getMVVMParent(this), mIsLandscape = isLandscape)
        mIsPrivateWework = newValue.get("is_private_wework").asBoolean()
        if (!mIsPrivateWework) {
            mDialog?.addDefaultSchedule(context)
        }
        mDialog?.setActionSheetTitle(context.getString(R.string.wm_invite_member_share_to_select))
        mDialog?.show()
    }

    @VMProperty(name = 1006)
    fun onShowInviteMraView() {
        // The fragment is shown only when the context implements BaseBottomSheetFragment.Host;
        // otherwise the update has no effect.
        val activity = context
        if (activity is BaseBottomSheetFragment.Host) {
            MraInviteInfoFragment.show(activity)
        }
    }

    /**
     * Walks up the parent chain and returns the first parent that implements MVVMView, so this
     * view must sit under such an ancestor.
     */
    private fun getMVVMParent(current: View): MVVMView<*> =
        if (current.parent is MVVMView<*>) current.parent as MVVMView<*>
        else getMVVMParent(current.parent as View)

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        onScreenOrientationChange(
            newConfig?.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
    }

    private fun onScreenOrientationChange(isLandscape: Boolean) {
        // A rotation has no effect if no sheet was ever opened or the sheet is already closed; a
        // closed sheet is not reopened.
        if (mDialog == null) return
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
            // The sheet is rebuilt for the new orientation rather than resized, because the
            // landscape flag is only passed at construction. The rebuilt sheet is anchored on the
            // same parent and keeps the is_private_wework choice made in onShowShareView.
            mDialog =
                MeetingSharingActionSheet(getMVVMParent(this), mIsLandscape = isLandscape)
            if (!mIsPrivateWework) {
                mDialog?.addDefaultSchedule(context)
            }
            mDialog?.setActionSheetTitle(context.getString(R.string.wm_invite_member_share_to_select))
            mDialog?.show()
        }
    }

    @Suppress("UNUSED")
    @VMCall(name = 1004)
    fun showBalloonTips(params: Variant.Map): Boolean {
        // Returns false, meaning no bubble was shown, when the helper's state check fails.
        if (!ToolBarTipsHelper.checkState(this, params)) {
            return false
        }

        if (ToolBarTipsHelper.isInMoreList(this)) {
            // inside the more list, only show when forced
            if (!params.has("force_show") ||
                !params.getBoolean("force_show")
            ) {
                return false
            }
        }

        // Both callbacks send action 1001 only while a view model is attached; the second also
        // dismisses the bubbles and reports the click to ClickTracker.
        val popupWindows = ToolBarTipsHelper.createArrowTipsBubbleToolbar(params, {
            if (isViewModelAttached()) viewModel.handle(1001)
        }, {
            if (isViewModelAttached()) viewModel.handle(1001)
            ToolBarTipsHelper.dismissPopupWindows()
            ClickTracker.trackViewOnClick(it)
        })
        ToolBarTipsHelper.setupArrowTipsBubble(popupWindows, this)
        // The bubble is shown after the panel appears, not right away; true tells the caller a
        // bubble was set up.
        ToolBarTipsHelper.showPopupWindowsAfterPanelShown(context)
        return true
    }
}

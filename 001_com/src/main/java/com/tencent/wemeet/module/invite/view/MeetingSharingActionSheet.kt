/*
 * Shows a sheet of meeting-invite targets and routes each tapped item to a MeetingSharingViewModel
 * created for the hosting activity. Item actions 1 to 6 go to external-app sharing, and the other
 * listed actions go to view-model handlers. Prop bindings on the view model rebuild the sheet's
 * items or record which extra entries are visible. Closing the sheet, or finishing a share,
 * detaches and destroys the view model and finishes a hosting MeetingSharingActivity. The
 * mOtherAppSharePending flag decides which of those two paths does the teardown.
 */
package com.tencent.wemeet.module.invite.view

import android.app.Activity
import android.content.Context
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getContext
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.impl.QQWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.QZoneWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatMiniAppSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatTimelineWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WechatWebpageSharing
import com.tencent.wemeet.sdk.sharing.impl.WeworkWebpageSharing
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.umeng.analytics.autotrack.ClickTracker
import java.lang.ref.WeakReference

class MeetingSharingActionSheet : ShareActionSheet, AdapterView.OnItemClickListener {

    /**
     * Passed unchanged as the meeting argument to every view-model share, copy and dial call; it
     * may be null.
     */
    private var meetingItem: Variant.Map?

    private var view: MVVMView<*>

    /**
     * Given to the view model's constructor, and sent as "share_caller" inside "view_params" when
     * the view model is attached.
     */
    private var mFrom: Int

    private val mCenter: Boolean

    private val mViewModel: MeetingSharingViewModel

    /**
     * This flag and the three below are written only by the prop handlers in bindPropData and read
     * only by addDefaultSchedule.
     */
    private var mIsMraVisible: Boolean = false

    private var mIsContactsVisible: Boolean = false

    private var mIsQrCodeVisible: Boolean = true

    private var mIsCalendarVisible: Boolean = true

    /**
     * When true, item clicks do not close the sheet; onSharingCreate closes it instead once a
     * share object exists.
     */
    internal var mIsLive: Boolean = false

    /**
     * Set on each item click to whether the action is in 1..6. While true, the dismiss listener
     * skips teardown, and finishOtherAppShare clears it after destroying the view model.
     */
    private var mOtherAppSharePending: Boolean = false

    /**
     * Builds a sheet that is neither centered nor landscape; the map is copied before it is
     * stored.
     */
    constructor(view: MVVMView<*>, meetingItem: Variant.Map?, from: Int = 0) : super(view, false, false) {
        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.mFrom = from
        this.mCenter = false
        this.mViewModel = MeetingSharingViewModel(view.getActivity(), from)
        init()
    }

    /**
     * The in-meeting invite sheet (InviteIconView): the current meeting, no item handed over.
     */
    constructor(view: MVVMView<*>, mIsLandscape: Boolean = false) : this(view, null, false, mIsLandscape)

    /**
     * Same setup as the first constructor, but the centered and landscape layout flags are passed
     * through to ShareActionSheet.
     */
    constructor(
        view: MVVMView<*>,
        meetingItem: Variant.Map?,
        center: Boolean,
        land: Boolean, from: Int = 0
    ) : super(view, center, land) {
        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.mFrom = from
        this.mCenter = center
        this.mViewModel = MeetingSharingViewModel(view.getActivity(), from)
        init()
    }

    /**
     * isLive 为 true 时，点击分享条目后不会立即关闭 actionSheet，而是在分享创建时才关闭
     */
    constructor(
        view: MVVMView<*>,
        meetingItem: Variant.Map?,
        center: Boolean,
        land: Boolean,
        isLive: Boolean,
        from: Int = 0
    ) : super(view, center, land) {
        this.meetingItem = meetingItem?.copy()
        this.view = view
        this.mFrom = from
        this.mCenter = center
        this.mViewModel = MeetingSharingViewModel(view.getActivity(), from)
        mIsLive = isLive
        init()
    }

    /**
     * Order matters here: the prop handlers and the click and dismiss listeners are installed
     * before the view model is initialised on the activity and attached. The cast requires the
     * hosting activity to be a BaseActivity, or a ClassCastException is thrown.
     */
    fun init() {
        val activity = view.getActivity()
        LoggerHolder.log(7, LogTag.DEFAULT.name, "meetingItem = " + meetingItem, null, "unknown_file", "unknown_method", 0)
        bindPropData(activity)
        setItemClickListener(this)
        // Dismissing the sheet detaches and destroys the view model and finishes the sharing
        // activity, unless a share to another app is pending; its result callbacks do that then.
        setOnDialogDismissListener {
            if (!mOtherAppSharePending) {
                mViewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
                finishMeetingSharingActivity(activity)
            }
        }
        BaseActivity.initViewModel(activity as BaseActivity, mViewModel)
        // The copied navigator context gets a "view_params" map carrying mFrom as "share_caller",
        // and that copy is what the view model is attached with.
        val navigatorContext = view.baseActivity.navigatorContext.copy()
        navigatorContext.asMap().set(
            "view_params",
            Variant.ofMap().apply { set("share_caller", mFrom) }
        )
        mViewModel.thisMethodIsOnlyForLegacyCodeAttached(navigatorContext)
    }

    /**
     * Prop 60401 replaces the whole item list, built from the new boolean and mIsLive. The other
     * four props only store a visibility flag that takes effect when addDefaultSchedule runs.
     */
    private fun bindPropData(activity: Activity) {
        mViewModel.bindProp(60401, object :
            StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                setActionSheetItems(
                    CommonUtil.createShareActionSheetItems(
                        activity,
                        newValue.asBoolean(),
                        mIsLive
                    )
                )
            }
        })
        mViewModel.bindProp(60412, object :
            StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                mIsQrCodeVisible = newValue.asBoolean()
            }
        })
        mViewModel.bindProp(60416, object :
            StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                mIsMraVisible = newValue.asBoolean()
            }
        })
        mViewModel.bindProp(60417, object :
            StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                mIsContactsVisible = newValue.asBoolean()
            }
        })
        mViewModel.bindProp(60418, object :
            StatefulViewModel.PrimitivePropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Primitive, oldValue: Variant.Primitive) {
                mIsCalendarVisible = newValue.asBoolean()
            }
        })
    }

    /**
     * A row without a tag is only tracked. Otherwise the holder's item action picks the handler.
     * For example, action 22 closes the sheet (when not live), copies the invitation and finishes
     * the activity. Action 3 closes the sheet, sets the pending flag and leaves the activity open
     * for the share callbacks.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val tag: Any = view?.tag ?: run {
            ClickTracker.trackListView(parent, view, position)
            return
        }
        val holder: ActionSheetItemViewHolder = tag as ActionSheetItemViewHolder
        var actionSheetHandled = false
        val item = holder.sheetItem!!
        // This must run before dismiss() below, so that the dismiss listener already sees a
        // pending external share and leaves teardown to finishOtherAppShare.
        mOtherAppSharePending = item.action in 1..6
        // Action 24 never closes the sheet here, and live sheets stay open for onSharingCreate.
        if (!mIsLive && item.action != 24 && isShowing) {
            dismiss()
        }
        when (item.action) {
            22 -> {
                mViewModel.copyMeetingInvitation(meetingItem)
            }
            23 -> {
                mViewModel.dialMeetingInvitation(meetingItem)
            }
            24 -> {
                mViewModel.item = item
                mViewModel.handleShareToCalendar(meetingItem)
                actionSheetHandled = true
            }
            25 -> {
                mViewModel.item = item
                mViewModel.handleShareToEmail(meetingItem)
            }
            26 -> {
                mViewModel.item = item
                mViewModel.handleShareToSms(meetingItem)
            }
            27 -> {
                mViewModel.handleShareByQr(meetingItem)
            }
            9 -> {
                mViewModel.handleShareToContacts(meetingItem)
            }
            8 -> {
                mViewModel.handleShareToMra(meetingItem)
            }
            else -> {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "will shareMeetingToOtherApp " + view?.context + " " + item.action, null, "unknown_file", "unknown_method", 0)
                shareMeetingToOtherApp(item.action)
                actionSheetHandled = true
            }
        }
        // Calendar (24) and external-app actions set actionSheetHandled, so this method does not
        // finish the activity for them. Every other branch finishes it right away.
        val activity = this.view.getActivity()
        if (!actionSheetHandled) {
            finishMeetingSharingActivity(activity)
        }
        ClickTracker.trackListView(parent, view, position)
    }

    /**
     * Translates a sheet action into the view model's sharing type; for example, action 2 becomes
     * type 4 and action 6 becomes type 11. Any action outside 1..6 throws a RuntimeException, so a
     * new action that reaches the else branch of onItemClick needs a mapping here too.
     */
    private fun shareMeetingToOtherApp(action: Int) {
        var type: Int
        when (action) {
            1 -> {
                type = 1
            }
            2 -> {
                type = 4
            }
            3 -> {
                type = 2
            }
            4 -> {
                type = 3
            }
            5 -> {
                type = 8
            }
            6 -> {
                type = 11
            }
            else -> {
                throw RuntimeException("never happen")
            }
        }
        // Weak references keep the pending callback from holding the sheet or the activity. If the
        // activity has been collected by the time a share is created, the method returns below
        // without sending.
        val activityRef = WeakReference(view.getActivity())
        val actionSheetRef = WeakReference(this)
        mViewModel.shareToApp(type, meetingItem, object : MeetingSharingViewModel.MeetingSharingCallback {
            override fun onSharingCreate(sharing: Sharing, isInMeeting: Boolean) {
                val actionSheet = actionSheetRef.get()
                // Live sheets are closed only here, once the share object has been created.
                if (actionSheet != null && actionSheet.mIsLive && actionSheet.isShowing) {
                    actionSheet.dismiss()
                }

                if (sharing is QQWebpageSharing) { // register the QQ sharing as listener on the hosting activity
                    activityRef.get()?.let { a ->
                        if (a is QQWebpageSharing.QQShareActivityResultListener) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "qq share result set, q=activity:" + a.javaClass.simpleName, null, "unknown_file", "unknown_method", 0)
                            a.setIUListener(sharing)
                        }
                    }
                }

                // Each of the three outcomes reports a statistic and ends in finishOtherAppShare,
                // so the view model is destroyed once whichever callback fires.
                val resultActivity = activityRef.get() ?: return
                sharing.onComplete {
                    Toast.makeText(
                        AppGlobals.application,
                        R.string.wm_meeting_sharing_success,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    reportShareMeetingResult(isInMeeting, true, action)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onComplete for action " + action, null, "unknown_file", "unknown_method", 0)
                    finishOtherAppShare(resultActivity)
                }.onCancel {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onCancel for action " + action, null, "unknown_file", "unknown_method", 0)
                    reportShareMeetingResult(isInMeeting, false, action, "cancel")
                    finishOtherAppShare(resultActivity)
                }.onError {
                    LoggerHolder.log(4, LogTag.DEFAULT.name, it.errorMessage, null, "unknown_file", "unknown_method", 0)
                    // For error code 3, the toast text is chosen by the runtime class name of the
                    // failed sharing. A class not listed throws an IllegalArgumentException from
                    // inside the error callback. Any other code shows the generic sharing-error
                    // toast.
                    when (it.errorCode) {
                        // the target app is not installed
                        3 -> {
                            val toBeShare = when (it.webpageSharing::class.java.name) {
                                QQWebpageSharing::class.java.name,
                                QZoneWebpageSharing::class.java.name -> R.string.wm_qq_not_installed
                                WechatWebpageSharing::class.java.name,
                                WechatTimelineWebpageSharing::class.java.name -> R.string.wm_wechat_not_installed
                                WeworkWebpageSharing::class.java.name,
                                QZoneWebpageSharing::class.java.name -> R.string.wm_wework_not_installed
                                WechatMiniAppSharing::class.java.name -> R.string.wm_wechat_not_installed
                                else -> throw IllegalArgumentException("unknown sharing type: " + it.webpageSharing)
                            }
                            Toast.makeText(AppGlobals.application, toBeShare, Toast.LENGTH_SHORT)
                                .show()
                        }

                        else -> {
                            Toast.makeText(
                                AppGlobals.application,
                                R.string.wm_meeting_sharing_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    reportShareMeetingResult(isInMeeting, false, action, it.errorMessage)
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share meeting onError for action " + action, null, "unknown_file", "unknown_method", 0)
                    finishOtherAppShare(resultActivity)
                }.send(resultActivity)
            }
        })
    }

    /**
     * Sends a "meeting_invite_result" event. The app_name field maps action 1 to 2, 3 to 0 and 4
     * to 1, and any other action to -1; for example, a cancelled action 5 reports app_name "-1",
     * result "0" and message "cancel".
     */
    private fun reportShareMeetingResult(
        isInMeeting: Boolean,
        success: Boolean,
        action: Int,
        message: String = ""
    ) {
        val appName = when (action) {
            1 -> 2
            3 -> 0
            4 -> 1
            else -> -1
        }
        Statistics.stat(
            "meeting_invite_result",
            mapOf(
                "result" to if (success) "1" else "0",
                "app_name" to "$appName",
                "message" to message,
                "in_meeting" to if (!isInMeeting) "0" else "1"
            )
        )
    }

    /**
     * Passes the four flags last recorded by the prop handlers, together with the sheet's current
     * item list, to CommonUtil.addScheduleActionSheetItems.
     */
    @SuppressWarnings("unused")
    fun addDefaultSchedule(context: Context) {
        CommonUtil.addScheduleActionSheetItems(
            context,
            mIsQrCodeVisible,
            mIsMraVisible,
            mIsContactsVisible,
            mIsCalendarVisible,
            getActionSheetItems()
        )
    }

    /**
     * Replaces the items with the default list built from the context alone, without the flag and
     * live arguments used by the 60401 handler.
     */
    @SuppressWarnings("unused")
    fun addDefaultActionSheetItems(context: Context) {
        setActionSheetItems(CommonUtil.createShareActionSheetItems(context))
    }

    /**
     * Unlike action 22 in onItemClick, this shows a toast and does not finish the activity itself.
     * Finishing is left to the dismiss listener, which does it when no external share is pending.
     */
    fun doClickCopyInviteInfo() {
        mViewModel.copyMeetingInvitation(meetingItem)
        WmToast.makeText(AppGlobals.application, R.string.wm_dialog_toast_copy_meeting_info_success, Toast.LENGTH_SHORT).show()
        dismiss()
    }

    fun doClickPSTNDialInvite() {
        mViewModel.dialMeetingInvitation(meetingItem)
        dismiss()
    }

    /**
     * Builds a calendar item with action 24 from the first calendar app found and hands it to the
     * view model before the calendar share. With no calendar app, no share is attempted, but the
     * activity is still finished.
     */
    fun doWeChatPrivateMeetAddCalendar() {
        val installedCalendarApp: List<ResolveInfo> = CalendarUtil.getAllCalendars(view.getContext())
        if (installedCalendarApp.isNotEmpty()) {
            val item = CommonUtil.transformToItem(view.getContext(),
                installedCalendarApp[0],
                R.drawable.wm_action_icon_addtocalendar_default,
                true,
                24
            )
            item.label = view.getContext().getString(R.string.wm_add_meeting_to_calendar)
            mViewModel.item = item
            mViewModel.handleShareToCalendar(meetingItem)
            dismiss()
        }
        finishMeetingSharingActivity(view.getActivity())
    }

    /**
     * Only a MeetingSharingActivity that is not already finishing is closed; any other host
     * activity is left open.
     */
    internal fun finishMeetingSharingActivity(activity: Activity) {
        if (activity is MeetingSharingActivity && !activity.isFinishing) {
            activity.finish()
        }
    }

    /**
     * Clearing the flag before destroying means a second call on this sheet only tries to finish
     * the activity again and does not destroy the view model twice.
     */
    private fun finishOtherAppShare(activity: Activity) {
        if (mOtherAppSharePending) {
            mOtherAppSharePending = false
            mViewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
        }
        finishMeetingSharingActivity(activity)
    }

    companion object {
        private const val TAG = "MeetingSharingActionSheet"
    }
}

/*
 * Shows a share sheet that sends a scheduled meeting to a calendar, e-mail or SMS app. Which kind
 * it offers depends on a view-model property and on what the device can handle. init registers a
 * MeetingSharingViewModel, stores the receivers on it, wires the click and dismiss listeners,
 * binds property 60400 and then attaches the view model. Each change of that property recomputes
 * the channel type, fills the sheet with the matching apps and shows it. A click hands the meeting
 * to the matching view-model method, and a click and a dismissal both finish the hosting activity.
 */
package com.tencent.wemeet.module.invite.view

import android.content.Context
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.module.invite.viewmodel.MeetingSharingViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.mvvm.baseActivity
import com.tencent.wemeet.sdk.base.widget.actionsheet.ShareActionSheet
import com.tencent.wemeet.sdk.appSettings
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.CommonUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.umeng.analytics.autotrack.ClickTracker

class ScheduleShareActionSheet constructor(view: MVVMView<*>, meetingItem: Variant.Map, receivers: Array<String>? = null) :
    ShareActionSheet(view, false, false) {

    private val mViewModel = MeetingSharingViewModel(view.getActivity(), 0)
    /**
     * Holds the channel last chosen by getScheduleAction: 24 for calendar, 25 for e-mail, 26 for
     * SMS, or 0 when none is possible. It starts at 24 until the property handler first runs.
     */
    private var type = 24

    init {
        val context = view.getActivity() as Context
        val activity = view.getActivity() as BaseActivity
        BaseActivity.initViewModel(activity, mViewModel)
        // receivers may be null. It is stored on the view model before any share can be triggered.
        mViewModel.mToReceivers = receivers
        setItemClickListener { parent, view, position, _ ->
            val holder = view?.tag
            if (holder == null) {
                ClickTracker.trackListView(parent, view, position)
                return@setItemClickListener
            }
            // Only a non-null parent leads to dismissing the sheet, starting the share and
            // finishing the activity. A null parent only reaches the click tracking.
            parent?.let {
                if (isShowing) {
                    dismiss()
                }
                // The !! throws NullPointerException if a tagged holder carries no sheetItem.
                val item = (holder as ActionSheetItemViewHolder).sheetItem!!
                // Each branch stores the tapped item on the view model, then calls the matching
                // share method with the meeting map and "1". Any other action code finishes the
                // activity without sharing.
                when (item.action) {
                    // calendar
                    24 -> {
                        mViewModel.item = item
                        mViewModel.handleShareToCalendar(meetingItem, "1")
                    }
                    // e-mail
                    25 -> {
                        mViewModel.item = item
                        mViewModel.handleShareToEmail(meetingItem, "1")
                    }
                    // SMS
                    26 -> {
                        mViewModel.item = item
                        mViewModel.handleShareToSms(meetingItem, "1")
                    }
                }

                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
            ClickTracker.trackListView(parent, view, position)
        }

        // On dismissal the view model is detached and destroyed, and the activity is finished
        // unless it is already finishing.
        setOnDialogDismissListener {
            mViewModel.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
            if (!activity.isFinishing) {
                activity.finish()
            }
        }

        // 日历相关：需要根据开关结果显示不同分享渠道选项
        mViewModel.bindProp(
            60400,
            object : StatefulViewModel.PrimitivePropChangedHandler {
                override fun handlePropChanged(
                    newValue: Variant.Primitive,
                    oldValue: Variant.Primitive
                ) {
                    // Example: a true value on a device that can add calendar events gives 24, so
                    // calendar apps are listed. A false value on a device with no e-mail app but
                    // an SMS app gives 26.
                    type = getScheduleAction(context, newValue.asBoolean())
                    when (type) {
                        24 -> {
                            setActionSheetTitle(context.getString(R.string.wm_schedule_calendar_application))
                            setActionSheetItems(
                                CommonUtil.transformToItemArray(
                                    context,
                                    CalendarUtil.getAllCalendars(context),
                                    24
                                )
                            )
                        }
                        25 -> {
                            setActionSheetTitle(context.getString(R.string.wm_schedule_email_application))
                            setActionSheetItems(
                                CommonUtil.transformToItemArray(
                                    context,
                                    EmailUtil.getAllEmails(context),
                                    25
                                )
                            )
                        }
                        else -> {
                            setActionSheetTitle(context.getString(R.string.wm_schedule_sms_application))
                            setActionSheetItems(
                                CommonUtil.transformToItemArray(
                                    context,
                                    MsgUtil.getAllMsgApp(context),
                                    26,
                                )
                            )
                        }
                    }
                    // show is called from this handler, so the sheet is shown again after every
                    // change of the property.
                    show()
                }
            })

        mViewModel.thisMethodIsOnlyForLegacyCodeAttached(view.baseActivity.navigatorContext)
    }

    // 当前日历开关是否打开，来显示不同分享渠道
    private fun getScheduleAction(context: Context, isOpenCalendar: Boolean): Int {
        // Checks the channels in priority order and records in sp_need_calendar whether the
        // calendar was picked. When the switch is off, the calendar is never offered. When no
        // channel is possible, it returns 0 without writing the setting.
        return if (isOpenCalendar) {
            when {
                CalendarUtil.canAddEvent(context) -> {
                    context.appSettings
                        .edit().putBoolean("sp_need_calendar", true).apply()
                    24
                }
                EmailUtil.canSendingEmail(context) -> {
                    context.appSettings
                        .edit().putBoolean("sp_need_calendar", false).apply()
                    25
                }
                MsgUtil.canSendMsg(context) -> {
                    context.appSettings
                        .edit().putBoolean("sp_need_calendar", false).apply()
                    26
                }
                else -> 0
            }
        } else {
            when {
                EmailUtil.canSendingEmail(context) -> {
                    context.appSettings
                        .edit().putBoolean("sp_need_calendar", false).apply()
                    25
                }
                MsgUtil.canSendMsg(context) -> {
                    context.appSettings
                        .edit().putBoolean("sp_need_calendar", false).apply()
                    26
                }
                else ->
                    0
            }
        }
    }
}

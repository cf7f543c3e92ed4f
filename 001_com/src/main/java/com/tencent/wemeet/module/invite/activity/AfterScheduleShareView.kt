/*
 * Binds view-model properties to an after-schedule action sheet and sends user choices back as
 * handled events. Setting the initial UI data builds and shows the sheet. Row picks and the
 * sheet's other action go to the view model, and dismissing the sheet finishes the activity. The
 * share property only reaches a sheet that the init property already created. Calendar adds first
 * check for or request calendar permission, then report the grant flag together with the meeting.
 */
package com.tencent.wemeet.module.invite.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.activity
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.PackageUtil

@WemeetModule(
    name = "invite"
)
class AfterScheduleShareView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs), MVVMView<StatefulViewModel> {

    override val viewModelType: Int get() = 21

    private var afterScheduleActionSheet: AfterScheduleActionSheet? = null

    @VMProperty(name = 60700)
    fun initUiData(newValue: Variant.Map) {
        afterScheduleActionSheet = AfterScheduleActionSheet(activity, this)
        afterScheduleActionSheet?.setData(activity, newValue, {
            val userCancelParams = Variant.CREATOR.newMap()
            userCancelParams["row_index"] = it
            viewModel.handle(1500, userCancelParams)

        }, {
            viewModel.handle(1501, Variant.CREATOR.newMap())
        })
        afterScheduleActionSheet?.setDismissListener {
            // Skips finishing when the activity is already finishing, so finish is not called
            // twice.
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        afterScheduleActionSheet?.show()
    }

    @VMProperty(name = 60702)
    fun onAddToSysCalendar(newValue: Variant.Map) {
        val meeting = newValue.copy()
        val eventParamsMap = Variant.CREATOR.ofMap()
        eventParamsMap["meeting"] = meeting

        if (CalendarManager.checkHasCalendarPermission()) {
            eventParamsMap["granted"] = true
            viewModel.handle(1502, eventParamsMap)

        } else {
            // Assumes the hosting activity is AfterScheduleShareActivity; the cast throws if it is
            // not.
            val afterScheduleShareActivity = activity as AfterScheduleShareActivity
            val app_name = PackageUtil.getAppName(afterScheduleShareActivity)
            val permissionRationale = afterScheduleShareActivity.getString(R.string.wm_use_calendar_permission_setting_rationale, app_name)
            val permissionCheckFailToast = afterScheduleShareActivity.getString(R.string.wm_use_calendar_permission_setting)
            CalendarManager.requestCalendarPermission(
                afterScheduleShareActivity,
                permissionRationale,
                permissionCheckFailToast
            ) {
                // The same event fires whether or not permission was granted, with granted
                // carrying the callback's result.
                eventParamsMap["granted"] = it
                viewModel.handle(1502, eventParamsMap)
            }
        }
    }

    @VMProperty(name = 60701)
    fun onShareToWeChat(newValue: Variant.Map) {
        // Does nothing if no init data has arrived yet, since the sheet is then null.
        afterScheduleActionSheet?.shareToWeChat(newValue.copy())
    }
}

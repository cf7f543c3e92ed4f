/*
 * Connects a view model to the calendar guide sheet and the calendar permission request. Property
 * 102400 builds and shows the sheet, 102401 reports permission state through handle(2) with a
 * "granted" flag, and 102402 dismisses the sheet. The sheet's button sends handle(0) to the view
 * model, and when the sheet reports dismissal the hosting activity finishes.
 */
package com.tencent.wemeet.module.settings.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.tencent.wemeet.module.settings.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.getActivity
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.util.PackageUtil

@WemeetModule(name = "settings")
class CalendarSettingGuideView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs),
    MVVMView<StatefulViewModel> {

    override val viewModelType: Int
        get() = 30

    /**
     * This stays null until initUiData runs, so dismiss called earlier does nothing because of the
     * safe call.
     */
    var calendarSettingGuideActionSheet: CalendarSettingGuideActionSheet? = null

    @VMProperty(name = 102400)
    fun initUiData(newValue: Variant.Map) {
        // Each call builds a new sheet and overwrites the reference to any earlier one.
        calendarSettingGuideActionSheet = CalendarSettingGuideActionSheet(this.getActivity(), this)
        calendarSettingGuideActionSheet?.setData(newValue) {
            this.getViewModel().handle(0, Variant().asMap())
        }
        // When the sheet reports dismissal, the activity is finished unless it is already
        // finishing, so finish is not requested twice.
        calendarSettingGuideActionSheet?.setDismissListener {
            if (!this.getActivity().isFinishing) {
                this.getActivity().finish()
            }
        }
        calendarSettingGuideActionSheet?.show()
    }

    @VMProperty(name = 102401)
    fun requestPermission() {
        // If permission is already held, the result is reported at once as granted true, and no
        // request is made.
        if (CalendarManager.checkHasCalendarPermission()) {
            this.getViewModel().handle(
                2,
                Variant.CREATOR.ofMap().apply { set("granted", true) })
        } else {
            // This cast throws ClassCastException if any other activity hosts the view.
            val context = this.getActivity() as CalendarSettingGuideActivity
            val appName = PackageUtil.getAppName(context)
            val denyPermissionDialogTip = context.getString(R.string.wm_use_calendar_permission_setting_rationale, appName)
            val dialogTitle = context.getString(R.string.wm_use_calendar_permission_setting)

            // The callback sends the outcome with the same handle(2) map shape as the
            // already-granted branch.
            CalendarManager.requestCalendarPermission(
                context,
                denyPermissionDialogTip,
                dialogTitle
            ) { results: Boolean ->
                this.getViewModel().handle(2, Variant.CREATOR.ofMap().apply { set("granted", results) })
            }

        }
    }

    @VMProperty(name = 102402)
    fun dismiss() {
        calendarSettingGuideActionSheet?.dismiss()
    }
}

/*
 * Forwards the result of a calendar permission request to the home view's view model and records
 * statistics for the rationale dialog. The shared flag ties calls together: onShowRationale sets
 * it, and only then do onGranted and onDenied record their click events.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home.view

import com.tencent.wemeet.sdk.appcommon.Statistics
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.viewModel
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.util.log.logDebug
import kotlin.jvm.internal.Ref

/**
 * The flag lives in a shared holder, so a value set here stays visible to whoever passed it in.
 */
class TryGrantCalendarPermissionCallback(
    private val hasShownRationale: Ref.BooleanRef,
    private val dataForReport: Map<String, String>,
    private val homeMainView: HomeMainView,
) : BaseActivity.PermissionCallback {
    override fun onGranted(permission: String) {
        if (hasShownRationale.element) {
            Statistics.stat(
                "mainpage_calendarpermdescrpop_null_yes_null_null_click",
                dataForReport
            )
        }
        // Action 17 with result true is sent whether or not the rationale was shown.
        homeMainView.viewModel.handle(
            17,
            Variant.ofMap("result" to true)
        )
    }

    override fun onShowRationale() {
        hasShownRationale.element = true
        Statistics.stat(
            "mainpage_calendarpermdescrpop_null_null_null_null_explore",
            dataForReport
        )
    }

    override fun onDenied(permission: String, ifAskAgain: Boolean) {
        if (hasShownRationale.element) {
            Statistics.stat(
                "mainpage_calendarpermdescrpop_null_no_null_null_click",
                dataForReport
            )
        }
        // This sends the same action as onGranted with result false, and ifAskAgain is not passed
        // on.
        homeMainView.viewModel.handle(
            17,
            Variant.ofMap("result" to false)
        )
    }

    override fun onRationaleDialogClicked(ok: Boolean) {
        logDebug("onRationaleDialogClicked: $ok")
        // Only a positive click is recorded; a negative one is just logged.
        if (ok) {
            Statistics.stat(
                "mainpage_calendarpermdescrpop_calendarpermpop_null_null_null_explore",
                dataForReport
            )
        }
    }
}

/*
 * Click handler that, on any tap, sends the fixed code 598388 to the history view's view model.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class AppListClick(private val view: HistoryMeetingInfoView) : (View) -> Unit {

    override fun invoke(it: View) {
        view.getViewModel().handle(598388)
    }
}

/*
 * Click handler that sends the fixed code 348673, the same value MeetingTitleThirdClick sends, to
 * the history view's view model.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class MeetingTitleFourthClick(private val view: HistoryMeetingInfoView) : (View) -> Unit {
    override fun invoke(it: View) {
        view.getViewModel().handle(348673)
    }
}

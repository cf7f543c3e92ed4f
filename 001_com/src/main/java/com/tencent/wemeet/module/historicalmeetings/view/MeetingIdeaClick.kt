/*
 * Click handler that sends the fixed code 109898 to the history view's view model and ignores
 * which view was tapped.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class MeetingIdeaClick(private val view: HistoryMeetingInfoView) : (View) -> Unit {

    override fun invoke(it: View) {
        view.getViewModel().handle(109898)
    }
}

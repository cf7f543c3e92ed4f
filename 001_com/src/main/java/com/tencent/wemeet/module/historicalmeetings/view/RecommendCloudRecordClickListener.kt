/*
 * Click handler that ignores the clicked view and passes action 969566 to the view model fetched
 * from the given info view.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

/**
 *  一些事件的处理，view ，以及 viewmodel action
 *
 */
internal class RecommendCloudRecordClickListener(
    private val infoView: HistoryMeetingInfoView
) : (View) -> Unit {
    override fun invoke(p1: View) {
        infoView.getViewModel().handle(969566)
    }

}

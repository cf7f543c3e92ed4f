/*
 * Click handler for one app entry that sends code 893467 to the view model, together with the
 * index fixed at construction and wrapped as an Int Variant.
 */
package com.tencent.wemeet.module.historicalmeetings.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class AppListItemClick(private val view: HistoryMeetingInfoView, private val index: Int) : (View) -> Unit {

    override fun invoke(it: View) {
        view.getViewModel().handle(893467, Variant.ofInt(index))
    }
}

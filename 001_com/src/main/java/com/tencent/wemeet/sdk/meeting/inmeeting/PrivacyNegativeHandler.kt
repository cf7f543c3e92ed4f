/*
 * Acts as a dialog button callback that ignores its dialog and index arguments and sends code 47
 * to the view's view model.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.content.DialogInterface

import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class PrivacyNegativeHandler(private val view: InMeetingView) :
    (DialogInterface, Int) -> Unit {
    override fun invoke(_dialog: DialogInterface, _watch: Int) {
        view.getViewModel().handle(47)
    }
}

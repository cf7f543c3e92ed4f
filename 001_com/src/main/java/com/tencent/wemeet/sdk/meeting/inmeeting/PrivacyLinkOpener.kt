/*
 * When invoked, sends code 48 to the view's view model with a map holding only the click_url
 * string read from paramsCopy.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel

internal class PrivacyLinkOpener(
    private val view: InMeetingView,
    private val paramsCopy: Variant.Map
) : () -> Unit {
    override fun invoke() {
        view.getViewModel().handle(
            48,
            Variant.ofMap("click_url" to paramsCopy.getString("click_url"))
        )
    }
}

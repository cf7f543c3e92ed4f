/*
 * Shows the after-meeting summary layout in an activity whose status bar is transparent with light
 * text, set through the base activity's status-bar hooks.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AfterMeetingSummaryActivity(private val layoutId: Int = R.layout.wm_activity_after_meeting_summary) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun isStatusBarTransparent(): Boolean {
        return true
    }

    override fun isStatusBarWhiteColor(): Boolean {
        return false
    }

    override fun isStatusBarWhiteText(): Boolean {
        return true
    }

}

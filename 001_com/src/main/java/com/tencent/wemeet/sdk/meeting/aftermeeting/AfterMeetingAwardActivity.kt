/*
 * Hosts the after-meeting award screen, with a layout resource that can be overridden through the
 * constructor.
 */
package com.tencent.wemeet.sdk.meeting.aftermeeting

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AfterMeetingAwardActivity(private val layoutRes: Int = R.layout.wm_activity_after_meeting_award) : BaseActivity() {
    override fun getLayoutId(): Int = layoutRes

}

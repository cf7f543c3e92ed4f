/*
 * Shows the screen after a meeting is scheduled, using a layout id passed to BaseActivity.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * Because the only parameter has a default, Kotlin also generates a no-argument constructor, so
 * instances created that way use this default layout.
 */
class AfterScheduledMeetingActivity(
    private val layoutId : Int = R.layout.wm_activity_after_scheduled_meeting
) : BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}

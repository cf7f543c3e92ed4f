/*
 * Declares an activity that only supplies its layout, by default the meeting type selection
 * layout.
 */
package com.tencent.wemeet.module.schedulemeeting.activity

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class ScheduleMeetingTypeSelectActivity(private val layoutId: Int = R.layout.wm_activity_schedule_meeting_type_select) :
    BaseActivity() {
    override fun getLayoutId(): Int {
        return layoutId
    }
}

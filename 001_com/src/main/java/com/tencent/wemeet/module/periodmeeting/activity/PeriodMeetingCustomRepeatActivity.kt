/*
 * Gives BaseActivity the layout id held by its constructor parameter, which by default is the
 * period-meeting custom-repeat layout resource.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class PeriodMeetingCustomRepeatActivity (
    private val layoutId: Int = R.layout.wm_activity_period_meeting_custom_repeat
): BaseActivity(){
    override fun getLayoutId(): Int {
        return layoutId
    }
}

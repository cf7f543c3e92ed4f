/*
 * Hands BaseActivity its constructor's layout id, which defaults to the repeat-frequency setting
 * layout when no argument is passed.
 */
package com.tencent.wemeet.module.periodmeeting.activity

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.base.BaseActivity

class MeetingRepeatFrequencyChooseActivity (
    private val layoutId: Int = R.layout.wm_activity_meeting_repeat_frequency_setting
        ): BaseActivity(){
    override fun getLayoutId(): Int {
        return layoutId
    }
}

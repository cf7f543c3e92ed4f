/*
 * Hosts a layout given by a constructor parameter, defaulting to the after-schedule sharing
 * layout, and turns off the pending transition animation whenever it pauses.
 */
package com.tencent.wemeet.module.invite.activity

import com.tencent.wemeet.module.invite.R
import com.tencent.wemeet.sdk.base.BaseActivity

class AfterScheduleShareActivity(private val layoutId: Int = R.layout.wm_after_schedule_sharing_activity) : BaseActivity() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, 0)
    }
}

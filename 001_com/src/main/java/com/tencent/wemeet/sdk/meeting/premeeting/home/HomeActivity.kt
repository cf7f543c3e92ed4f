package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity

/**
 * The meeting home (`wemeet://page/home`): its content is [view.HomeMainView], which binds itself
 * to the core's home view model and reads this activity's intent ("from", "time_stamp",
 * "scheme_router_action").
 */
class HomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_activity_home
    }
}

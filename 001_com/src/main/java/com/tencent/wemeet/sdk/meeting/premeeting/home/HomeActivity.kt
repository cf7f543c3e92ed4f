package com.tencent.wemeet.sdk.meeting.premeeting.home

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.event.CheckUpgradeEvent
import org.greenrobot.eventbus.EventBus

/**
 * The meeting home (`wemeet://page/home`): its content is [view.HomeMainView], which binds itself
 * to the core's home view model and reads this activity's intent ("from", "time_stamp",
 * "scheme_router_action").
 */
class HomeActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.wm_activity_home
    }

    override fun onResume() {
        super.onResume()
        // A screen that asks for a version check (ModuleBase.versionCheckIntentBuilder) opens the
        // home with "check_update"; the home's upgrade view checks on CheckUpgradeEvent.
        if (intent.getBooleanExtra("check_update", false)) {
            intent.removeExtra("check_update")
            EventBus.getDefault().post(CheckUpgradeEvent())
        }
    }
}

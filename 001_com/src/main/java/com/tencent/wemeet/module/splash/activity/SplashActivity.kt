/*
 * Main splash screen built on the shared splash base. It supplies its own layout and, each time
 * its window gains focus, reports a startup time sample for the splash-activity scene. The focus
 * event is then passed on to the base activity.
 */
package com.tencent.wemeet.module.splash.activity

import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class SplashActivity : SplashBaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_splash



    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "SplashActivity onWindowFocusChanged, hasFocus: $hasFocus", null, "unknown_file", "unknown_method", 0)
        if (hasFocus) {
            StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_SPLASH_ACTIVITY_FCS_CHGE)
        }
        super.onWindowFocusChanged(hasFocus)
    }
}

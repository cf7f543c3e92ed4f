/*
 * Shows the new-user guide layout. Each time its window gains focus it uploads a startup time
 * sample for the guide scene. Every focus change is logged before it is handed to the base
 * activity.
 */
package com.tencent.wemeet.module.splash.activity

import com.tencent.wemeet.module.base.StartupTimeStatisticUtil
import com.tencent.wemeet.module.splash.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

class NewUserGuideActivity : SplashBaseActivity() {
    override fun getLayoutId(): Int = R.layout.wm_activity_new_user_guide


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "NewUserGuideActivity onWindowFocusChanged, hasFocus: $hasFocus", null, "unknown_file", "unknown_method", 0)
        if (hasFocus) {
            StartupTimeStatisticUtil.uploadStartupTime(StartupTimeStatisticUtil.StartSceneType.SCENE_NEW_USER_GUIDE_FCS_CHGE)
        }
        super.onWindowFocusChanged(hasFocus)
    }
}

/*
 * Route table that maps the two splash scheme URIs to activity targets, so navigating to either
 * path opens SplashActivity or NewUserGuideActivity.
 */
package com.tencent.wemeet.module.splash.modules

import com.tencent.wemeet.module.splash.activity.NewUserGuideActivity
import com.tencent.wemeet.module.splash.activity.SplashActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SplashRouterMapping : RouterMapping() {
    /**
     * Each key is a full scheme URI string, and each value names the activity class to start.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/splash" to RouterActivityTarget(SplashActivity::class.java),
        "wemeet://page/splash/carousel" to RouterActivityTarget(NewUserGuideActivity::class.java)
    )
}

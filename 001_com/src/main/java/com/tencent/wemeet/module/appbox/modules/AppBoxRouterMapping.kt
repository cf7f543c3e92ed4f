/*
 * Maps the web-app page scheme to the activity that hosts it. Navigating to that exact string
 * opens ToolBoxWebViewActivity, and any other string has no entry here.
 */
package com.tencent.wemeet.module.appbox.modules

import com.tencent.wemeet.module.appbox.activity.ToolBoxWebViewActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object AppBoxRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/web_app" to RouterActivityTarget(ToolBoxWebViewActivity::class.java),
    )
}

/*
 * Maps exactly one scheme URI, the warmup_media page, to an activity target, so navigating to that
 * path launches WebinarWarmUpActivity; any other path finds no entry here.
 */
package com.tencent.wemeet.module.warmupmedia.modules

import com.tencent.wemeet.module.warmupmedia.activity.WebinarWarmUpActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

internal object WarmupMediaRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            "wemeet://page/warmup_media" to RouterActivityTarget(WebinarWarmUpActivity::class.java),
        )
}

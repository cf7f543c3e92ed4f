/*
 * Maps the single watch-live page scheme to LivePlayerActivity, so that routing to that path opens
 * the player screen.
 */
package com.tencent.wemeet.module.meetinglive.modules

import com.tencent.wemeet.module.meetinglive.activity.LivePlayerActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * 路由到 activity 的映射表
 */
internal object MeetingLiveRouterMapping : RouterMapping() {
    /**
     * A path with no entry in this map gets no target from this module.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            "wemeet://page/watch_live" to RouterActivityTarget(LivePlayerActivity::class.java),
        )
}

/*
 * Maps the ring page scheme to RingingActivity, so routing that path opens the ringing screen. It
 * is the only route this module declares.
 */
package com.tencent.wemeet.module.ring.modules

import com.tencent.wemeet.module.ring.activity.RingingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object RingRouterMapping : RouterMapping() {
    private const val SCHEME_RINGING = "wemeet://page/ring/ringing"

    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        SCHEME_RINGING to RouterActivityTarget(RingingActivity::class.java),
    )
}

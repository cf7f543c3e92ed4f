/*
 * Maps route strings to router targets for this module. Its single entry binds the simultaneous
 * channel route to an activity target for SimultaneousChannelActivity.
 */
package com.tencent.wemeet.module.siminterpret.modules

import com.tencent.wemeet.module.siminterpret.activity.SimultaneousChannelActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SimInterpretRouterMapping : RouterMapping() {
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/simultaneous_channel" to RouterActivityTarget(SimultaneousChannelActivity::class.java),
    )
}

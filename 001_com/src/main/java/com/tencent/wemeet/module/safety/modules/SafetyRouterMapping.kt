/*
 * Declares router targets for the safety module, none so far.
 */
package com.tencent.wemeet.module.safety.modules

import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object SafetyRouterMapping : RouterMapping() {

    /**
     * Empty, so no route path is mapped to a target.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
    )
}

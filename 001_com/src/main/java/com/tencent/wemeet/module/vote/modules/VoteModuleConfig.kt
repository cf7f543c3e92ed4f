/*
 * Registers the vote module under the name "vote". It links the module to its router mapping and
 * its view mapping.
 */
package com.tencent.wemeet.module.vote.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object VoteModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "vote"

    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = VoteRouterMapping
    override val viewMapping: ViewMapping
        get() = VoteViewMapping

}

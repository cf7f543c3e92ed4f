/*
 * Describes the invite module to the shared module runtime: a fixed name plus the router and view
 * tables it supplies.
 */
package com.tencent.wemeet.module.invite.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object InviteModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "invite"
    /**
     * Always returns NAME, so the module name is the same on every read.
     */
    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = InviteRouterMapping
    override val viewMapping: ViewMapping
        get() = InviteViewMapping
}

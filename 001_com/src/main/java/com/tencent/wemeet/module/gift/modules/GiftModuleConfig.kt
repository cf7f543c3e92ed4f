/*
 * Describes the gift module to the module runtime: its name plus the router and view mappings it
 * contributes, each getter returning a singleton object.
 */
package com.tencent.wemeet.module.gift.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object GiftModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "gift"

    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = GiftRouterMapping

    override val viewMapping: ViewMapping
        get() = GiftViewMapping
}

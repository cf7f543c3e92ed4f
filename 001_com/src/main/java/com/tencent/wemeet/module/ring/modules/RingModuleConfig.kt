/*
 * Names the module "ring" and supplies the router and view mappings that RingModuleRuntime is
 * built with. Each getter returns the same singleton object on every read.
 */
package com.tencent.wemeet.module.ring.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RingModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "ring"

    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = RingRouterMapping
    override val viewMapping: ViewMapping
        get() = RingViewMapping
}

/*
 * Describes the misc module to the modular runtime: its name "misc" and the router and view
 * mappings it supplies, each getter returning the same singleton.
 */
package com.tencent.wemeet.module.misc.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MiscModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "misc"

    override val routerMapping: RouterMapping
        get() = MiscRouterMapping
    override val viewMapping: ViewMapping
        get() = MiscViewMapping
    override val moduleName: String
        get() = NAME
}

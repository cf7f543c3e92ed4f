/*
 * Describes this module to the modular runtime. It gives the module name, the route table and the
 * layout table, and each property returns a fixed singleton.
 */
package com.tencent.wemeet.module.siminterpret.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SimInterpretModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * Referenced by view annotations as their module name.
     */
    const val NAME = "sim_interpret"
    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = SimInterpretRouterMapping
    override val viewMapping: ViewMapping
        get() = SimInterpretViewMapping
}

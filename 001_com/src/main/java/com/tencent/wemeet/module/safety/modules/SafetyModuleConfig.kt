/*
 * Describes the safety module to ModuleRuntime by its name and its router and view mappings.
 */
package com.tencent.wemeet.module.safety.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Each getter returns a shared singleton, not a new object.
 */
object SafetyModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "safety"

    override val routerMapping: RouterMapping get() = SafetyRouterMapping

    override val viewMapping: ViewMapping get() = SafetyViewMapping

    override val moduleName: String get() = NAME

}

/*
 * Supplies the app module's name, "app", together with its router and view mapping objects, which
 * ModuleRuntime receives when AppModuleRuntime is built from this config.
 */
package com.tencent.wemeet.sdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AppModuleConfig : ModuleRuntime.ModuleConfig {

    private const val NAME = "app"

    override val routerMapping: RouterMapping = AppRouterMapping

    override val viewMapping: ViewMapping = AppViewMapping

    override val moduleName: String = NAME
}

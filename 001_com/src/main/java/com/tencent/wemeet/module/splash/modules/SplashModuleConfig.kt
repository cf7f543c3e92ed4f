/*
 * Singleton config that names the module "splash" and gives its runtime the route table in
 * SplashRouterMapping and the layout table in SplashViewMapping.
 */
package com.tencent.wemeet.module.splash.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SplashModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "splash"
    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = SplashRouterMapping
    override val viewMapping: ViewMapping
        get() = SplashViewMapping
}

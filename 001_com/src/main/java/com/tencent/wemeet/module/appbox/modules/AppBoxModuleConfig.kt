/*
 * Registers the appbox module with the module runtime. It supplies the module name, plus the
 * router and view tables that resolve this module's pages and layouts.
 */
package com.tencent.wemeet.module.appbox.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AppBoxModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME: String = "appbox"

    override val moduleName: String = NAME

    override val routerMapping: RouterMapping
        get() = AppBoxRouterMapping

    override val viewMapping: ViewMapping
        get() = AppBoxViewMapping

}

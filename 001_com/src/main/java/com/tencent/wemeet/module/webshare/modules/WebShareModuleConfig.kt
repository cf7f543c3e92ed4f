/*
 * Describes the web_share module to the runtime: its name, plus the router and view mappings it
 * uses to resolve paths and layout ids.
 */
package com.tencent.wemeet.module.webshare.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object WebShareModuleConfig : ModuleRuntime.ModuleConfig {
    override val moduleName: String get() = "web_share"
    override val routerMapping: RouterMapping get() = WebShareRouterMapping
    override val viewMapping: ViewMapping get() = WebShareViewMapping

    /**
     * A compile-time copy of moduleName, so annotations can refer to it. Keep both strings equal.
     */
    const val NAME = "web_share"
}

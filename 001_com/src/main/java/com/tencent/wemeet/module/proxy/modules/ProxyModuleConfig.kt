/*
 * Describes the proxy module to the module runtime through its route table, its view table and its
 * name.
 */
package com.tencent.wemeet.module.proxy.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ProxyModuleConfig : ModuleRuntime.ModuleConfig {
    override val routerMapping: RouterMapping
        get() = ProxyRouterMapping
    override val viewMapping: ViewMapping
        get() = ProxyViewMapping
    override val moduleName: String
        get() = NAME

    /**
     * A compile-time constant, so code can read the module name "proxy" without going through the
     * config object.
     */
    const val NAME = "proxy"
}

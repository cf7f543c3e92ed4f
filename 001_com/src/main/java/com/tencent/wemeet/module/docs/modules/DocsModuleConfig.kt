/*
 * Describes the docs module to the modular runtime by giving its name and the router and view
 * tables it contributes.
 */
package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object DocsModuleConfig: ModuleRuntime.ModuleConfig {
    const val NAME = "docs"
    override val moduleName: String get() {
        return NAME
    }
    override val routerMapping: RouterMapping get() {
        return DocsRouterMapping
    }
    override val viewMapping: ViewMapping get() {
        return DocsViewMapping
    }
}

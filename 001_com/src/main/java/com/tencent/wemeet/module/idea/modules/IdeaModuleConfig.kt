/*
 * Describes the idea module to the module runtime: its name, router mapping and view mapping. Each
 * is exposed through a getter that returns a singleton object.
 */
package com.tencent.wemeet.module.idea.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object IdeaModuleConfig : ModuleRuntime.ModuleConfig {

    /**
     * 模块名
     */
    const val NAME = "idea"

    override val moduleName get() = NAME

    override val routerMapping: RouterMapping get() = IdeaRouterMapping

    override val viewMapping: ViewMapping get() = IdeaViewMapping
}

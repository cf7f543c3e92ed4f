package com.tencent.wemeet.module.idea.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Ties the module name to its router and view mappings.
 */
object IdeaModuleConfig : ModuleRuntime.ModuleConfig {

    /**
     * 模块名
     */
    const val NAME = "idea"

    /**
     * Returns "idea", the name the module runtime uses to identify this module.
     */
    override fun getModuleName() = NAME

    override fun getRouterMapping(): RouterMapping = IdeaRouterMapping

    override fun getViewMapping(): ViewMapping = IdeaViewMapping
}

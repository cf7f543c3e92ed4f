package com.tencent.wemeet.module.docs.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

/**
 * Module configuration for the "docs" module: name, router table and view table, all fixed
 * singletons.
 */
internal object DocsModuleConfig: ModuleRuntime.ModuleConfig {
    const val NAME = "docs"
    override fun getModuleName(): String {
        return NAME
    }
    override fun getRouterMapping(): RouterMapping {
        return DocsRouterMapping
    }
    override fun getViewMapping(): ViewMapping {
        return DocsViewMapping
    }
}

/*
 * Describes the account module to the module runtime: its name, its route table and its view
 * mapping. Each getter returns the same singleton objects every time.
 */
package com.tencent.wemeet.module.account.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object AccountModuleConfig : ModuleRuntime.ModuleConfig {
    /**
     * A compile-time constant, so other code can use the module name without touching this object.
     */
    const val NAME = "account"

    override val moduleName: String
        get() = NAME
    override val routerMapping: RouterMapping
        get() = AccountRouterMapping
    override val viewMapping: ViewMapping
        get() = AccountViewMapping
}

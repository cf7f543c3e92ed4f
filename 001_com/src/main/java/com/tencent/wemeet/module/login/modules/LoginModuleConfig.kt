/*
 * Describes the login module to ModuleRuntime: its name plus the view and router mapping objects,
 * each returned through a getter.
 */
package com.tencent.wemeet.module.login.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object LoginModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "login"
    override val moduleName: String
        get() = NAME

    override val viewMapping: ViewMapping
        get() = LoginViewMapping

    override val routerMapping: RouterMapping
        get() = LoginRouterMapping

}

/*
 * Supplies the chat module's name "chat" and its router and view mapping objects as the
 * ModuleConfig that ChatModuleRuntime is built from.
 */
package com.tencent.wemeet.module.chat.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ChatModuleConfig : ModuleRuntime.ModuleConfig {

    const val NAME: String = "chat"

    override val routerMapping: RouterMapping = ChatRouterMapping

    override val viewMapping: ViewMapping = ChatViewMapping

    override val moduleName: String get() = NAME

}

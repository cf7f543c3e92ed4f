/*
 * Gives the module runtime this module's identity: the name "red_packet" and its router and view
 * mappings. Each getter returns the same singleton object.
 */
package com.tencent.wemeet.module.redpacket.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object RedPacketModuleConfig : ModuleRuntime.ModuleConfig {

    const val NAME = "red_packet"

    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = RedPacketRouterMapping

    override val viewMapping: ViewMapping
        get() = RedPacketViewMapping
}

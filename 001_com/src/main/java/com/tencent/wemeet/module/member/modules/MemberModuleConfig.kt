/*
 * Describes the member module to the modularization runtime: its name plus the router and view
 * mapping objects, each returned by a getter on every access.
 */
package com.tencent.wemeet.module.member.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

internal object MemberModuleConfig : ModuleRuntime.ModuleConfig {
    const val NAME = "member"

    override val routerMapping: RouterMapping get() = MemberRouterMapping
    override val viewMapping: ViewMapping get() = MemberViewMapping
    override val moduleName: String get() = NAME
}

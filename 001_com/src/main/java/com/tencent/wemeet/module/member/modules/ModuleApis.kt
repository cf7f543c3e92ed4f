/*
 * Helpers that reach this module's runtime and route through its router service.
 */
package com.tencent.wemeet.module.member.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always returns the member runtime singleton, so both helpers below use its router service.
 */
fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime = MemberModuleRuntime

/**
 * Sends the bundle and intent flags with the default action flag; navigateGlobally uses another
 * overload that takes a Variant map and action flags.
 */
internal fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    ModuleRuntime.getCurrent().routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags
    )
}

internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) =
    ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)

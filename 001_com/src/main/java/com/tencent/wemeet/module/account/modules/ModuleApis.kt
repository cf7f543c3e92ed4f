/*
 * Routing helpers for code in the account module. getCurrent() always resolves to the account
 * runtime, and both navigate helpers send their request through that runtime's router service. One
 * takes an Android Bundle and intent flags with the default action flag. The other takes a Variant
 * map and a caller-chosen action flag.
 */
package com.tencent.wemeet.module.account.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * This extension returns the account runtime whatever the caller's context, so everything here
 * routes through this module.
 */
fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime {
    return AccountModuleRuntime
}

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // Sends the path with the default action flag, the extras Bundle (empty unless given) and the
    // intent flags (0 unless given).
    ModuleRuntime.getCurrent().routerService
        .navigate(
            Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
            path,
            extras,
            intentFlags
        )
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // This overload takes the path and the Variant extras, with the action flag set to the default
    // unless the caller passes another.
    ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)
}

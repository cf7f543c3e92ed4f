/*
 * Helpers that route misc-module navigation through MiscModuleRuntime's router service, which
 * current always returns.
 */
package com.tencent.wemeet.module.misc.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime get() = MiscModuleRuntime

internal fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // Uses the default action flag; callers pick only the path, a Bundle and intent flags.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
    )
}

internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Here extras travel as a Variant.Map and the caller sets the action flag.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

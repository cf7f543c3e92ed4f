/*
 * Navigation helpers that send a route through the login module's own router. current pins
 * ModuleRuntime.current to LoginModuleRuntime. navigate forwards a Bundle and intent flags with
 * the default action flag, while navigateGlobally forwards a Variant.Map and caller-chosen action
 * flags.
 */
package com.tencent.wemeet.module.login.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime
    get() = LoginModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path, extras, intentFlags
    )
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.CREATOR.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(
        path, extras, actionFlags
    )
}

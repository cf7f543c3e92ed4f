/*
 * Extension helpers that let any Context open a route through the runtime router service.
 * Companion.current always resolves to SplashModuleRuntime, so both helpers use the splash
 * module's router.
 */
package com.tencent.wemeet.module.splash.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = SplashModuleRuntime

/**
 * Sends the default router action flag and passes intentFlags through; extras defaults to a new
 * empty Bundle on each call.
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

/**
 * Takes a Variant.Map payload and caller-chosen action flags, and calls the router overload that
 * has no intent flags.
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

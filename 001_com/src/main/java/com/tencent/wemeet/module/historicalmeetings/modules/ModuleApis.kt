/*
 * Adds two Context navigation shortcuts that both route through this module's runtime.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Always returns this module's runtime singleton, so both helpers below use its router service.
 */
fun ModuleRuntime.Companion.getCurrent(): ModuleRuntime = HistoricalMeetingsModuleRuntime
fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    // Passes an Android Bundle and intent flags, with the default router action flag fixed.
    ModuleRuntime.getCurrent().routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Takes a Variant map instead of a Bundle and lets the caller choose the action flag.
    ModuleRuntime.getCurrent().routerService.navigate(path, extras, actionFlags)
}

/*
 * Extension helpers that send navigation requests to the routerService of ModuleRuntime.current,
 * which this module always resolves to TmSdkModuleRuntime.
 */
package com.tencent.wemeet.module.tmsdk.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

internal val ModuleRuntime.Companion.current: ModuleRuntime
    get() = TmSdkModuleRuntime

/**
 * Always passes the default router action flag; the caller can only vary the extras Bundle and the
 * intent flags.
 */
internal fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

internal fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Unlike navigate, this takes a Variant.Map and a caller-chosen action flag, and has no intent
    // flags argument.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

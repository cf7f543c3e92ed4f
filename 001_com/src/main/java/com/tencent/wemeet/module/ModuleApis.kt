/*
 * Extension helpers that let any Context send a navigation path through the current
 * ModuleRuntime's routerService.
 */
package com.tencent.wemeet.module

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant.RouterActionFlag

/**
 * Reads app on every access rather than caching it.
 */
val ModuleRuntime.Companion.current: ModuleRuntime get() = app

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) {
    ModuleRuntime.current.routerService.apply {
        navigate(RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
    }
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Unlike navigate, this takes a Variant.Map and a caller-chosen action flag, and has no intent
    // flags.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

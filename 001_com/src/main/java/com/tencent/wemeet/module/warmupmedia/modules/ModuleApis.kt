/*
 * Gives any Context two ways to route a path through the router service of this module's runtime.
 * navigate sends a Bundle and Android intent flags with the default action flag, while
 * navigateGlobally sends a Variant map with caller-chosen action flags.
 */
package com.tencent.wemeet.module.warmupmedia.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Resolves ModuleRuntime.current to the single WarmupMediaModuleRuntime object, so both helpers
 * below use its router service.
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = WarmupMediaModuleRuntime

/**
 * Scene Navigation
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags)
}

/**
 * Global Navigation
 */
fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService
        .navigate(path, extras, actionFlags)
}

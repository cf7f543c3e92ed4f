/*
 * Context extensions that send navigation through this module's router service: one takes a Bundle
 * with intent flags and always uses the default action flag, the other takes a Variant map with
 * action flags.
 */
package com.tencent.wemeet.module.quickmeeting.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Resolves the generic runtime accessor to this module's singleton.
 */
internal val ModuleRuntime.Companion.current: ModuleRuntime get() = QuickMeetingModuleRuntime

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    @Constant.RouterIntentFlags intentFlags: Int = 0
) {
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
        path,
        extras,
        intentFlags,
    )
}

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    @Constant.RouterActionFlags actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

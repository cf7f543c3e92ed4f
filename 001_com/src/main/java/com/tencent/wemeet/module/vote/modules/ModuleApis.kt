/*
 * Gives the vote module routing helpers that always go through the vote module's own runtime
 * router service. One helper passes Android Bundle extras with the default router flag. The other
 * passes Variant.Map extras with caller-chosen action flags.
 */
package com.tencent.wemeet.module.vote.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime get() = VoteModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService
        .navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}
/**
 * Extras default to Variant.NULLPTR as a map, and flags default to the router's default flag.
 */
fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService
        .navigate(path, extras, actionFlags)
}

/*
 * Sends navigation requests through the record module's router service.
 */
package com.tencent.wemeet.module.record.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Makes ModuleRuntime.current resolve to the record runtime inside this module.
 */
val ModuleRuntime.Companion.current : ModuleRuntime get() = RecordModuleRuntime

/**
 * Always sends the default action flag, with extras defaulting to an empty Bundle and intentFlags
 * to 0.
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    ModuleRuntime.current.routerService.navigate(Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

/**
 * Takes a Variant map instead of a Bundle and lets the caller choose the action flags.
 */
fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(), actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

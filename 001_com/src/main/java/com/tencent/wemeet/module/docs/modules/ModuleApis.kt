/*
 * Gives the docs module its current runtime and two Context shortcuts that forward navigation to
 * that runtime's router service.
 */
package com.tencent.wemeet.module.docs.modules

import android.content.Context
import android.os.Bundle

import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime get() = DocsModuleRuntime

fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags:Int = 0) {
    // Always sends the default action flag, and the receiver Context itself is not passed to the
    // router.
    ModuleRuntime.current.routerService.navigate( Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags)
}

fun Context.navigateGlobally(path: String, extras: Variant.Map = Variant.NULLPTR.asMap(),
                             actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag) {
    // Takes Variant extras and a caller-chosen action flag, where the local variant takes a Bundle
    // and intent flags.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

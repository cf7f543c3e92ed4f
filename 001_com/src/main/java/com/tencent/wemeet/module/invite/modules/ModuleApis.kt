package com.tencent.wemeet.module.invite.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

/**
 * Gets current module runtime.
 * @receiver ModuleRuntime companion object
 * @return Current module runtime
 */
val ModuleRuntime.Companion.current: ModuleRuntime
    get() = InviteModuleRuntime

/**
 * Navigate to the specified page through the given path.
 * @receiver Context
 * @param path The target path to navigate to
 * @param extras Extra parameters when jumping
 * @param intentFlags Intent flags used for the navigation
 */
fun Context.navigate(path: String, extras: Bundle = Bundle(), intentFlags: Int = 0) {
    // Uses the default router action flag; only the Android intent flags can vary here.
    ModuleRuntime.current.routerService.navigate(
        Constant.RouterActionFlag.kRouterActionFlagDefault.flag, path, extras, intentFlags
    )
}

/**
 * Navigate to the specified page with variant extras and router action flags.
 */
fun Context.navigateGlobally(
    path: String, extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
    // Takes Variant extras and caller-chosen action flags instead of a Bundle; with no extras, it
    // passes the null variant viewed as a map.
    ModuleRuntime.current.routerService.navigate(path, extras, actionFlags)
}

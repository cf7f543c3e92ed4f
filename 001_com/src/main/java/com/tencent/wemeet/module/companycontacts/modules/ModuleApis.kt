/*
 * Shortcuts that route through this module's runtime. current resolves to the module's runtime
 * object, and both navigate helpers pass a path to its router service. One takes a Bundle and
 * intent flags, the other a Variant map and action flags.
 */
package com.tencent.wemeet.module.companycontacts.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

// Module Owned API
val ModuleRuntime.Companion.current: ModuleRuntime get() = CompanyContactsModuleRuntime

// Router Shortcut
fun Context.navigate(
  path: String,
  extras: Bundle = Bundle(),
  intentFlags: Int = 0
) {
  // The default action flag is always sent here, so callers can choose only the intent flags.
  ModuleRuntime.current.routerService.navigate(
    Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
    path,
    extras,
    intentFlags
  )
}

fun Context.navigateGlobally(
  path: String,
  extras: Variant.Map = Variant.NULLPTR.asMap(),
  actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) {
  ModuleRuntime.current.routerService.navigate(
    path,
    extras,
    actionFlags
  )
}

/*
 * Routes all navigation in this module through MeetingRoomModuleRuntime, which is what current
 * returns. navigate sends a Bundle and intent flags with the default router action flag.
 * navigateGlobally sends a Variant.Map and caller-chosen action flags.
 */
package com.tencent.wemeet.module.meetingroom.modules

import android.content.Context
import android.os.Bundle
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.wmp.Constant

val ModuleRuntime.Companion.current: ModuleRuntime
    get() = MeetingRoomModuleRuntime

fun Context.navigate(
    path: String,
    extras: Bundle = Bundle(),
    intentFlags: Int = 0
) = ModuleRuntime.current.routerService.navigate(
    Constant.RouterActionFlag.kRouterActionFlagDefault.flag,
    path,
    extras,
    intentFlags
)

fun Context.navigateGlobally(
    path: String,
    extras: Variant.Map = Variant.NULLPTR.asMap(),
    actionFlags: Int = Constant.RouterActionFlag.kRouterActionFlagDefault.flag
) = ModuleRuntime.current.routerService.navigate(
    path, extras, actionFlags
)

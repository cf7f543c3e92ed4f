package com.tencent.wemeet.module.breakoutroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

/**
 * 模块运行时
 */
object BreakoutRoomModuleRuntime : ModuleRuntime(BreakoutRoomModuleConfig)

/*
 * Provides the single runtime instance for this module, built from RoomsMeetingModuleConfig.
 */
package com.tencent.wemeet.module.roomsmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object RoomsMeetingModuleRuntime : ModuleRuntime(RoomsMeetingModuleConfig)

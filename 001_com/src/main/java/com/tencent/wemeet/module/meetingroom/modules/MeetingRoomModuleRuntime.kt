/*
 * Module runtime instance built from MeetingRoomModuleConfig.
 */
package com.tencent.wemeet.module.meetingroom.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object MeetingRoomModuleRuntime : ModuleRuntime(MeetingRoomModuleConfig)

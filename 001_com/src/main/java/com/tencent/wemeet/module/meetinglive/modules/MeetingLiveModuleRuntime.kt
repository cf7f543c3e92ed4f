/*
 * Module runtime singleton built from the meeting live config.
 */
package com.tencent.wemeet.module.meetinglive.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object MeetingLiveModuleRuntime : ModuleRuntime(MeetingLiveModuleConfig)

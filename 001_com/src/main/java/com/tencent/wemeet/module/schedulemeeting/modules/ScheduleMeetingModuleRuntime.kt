/*
 * Runtime singleton for this module, built from the schedule-meeting config object.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object ScheduleMeetingModuleRuntime : ModuleRuntime(ScheduleMeetingModuleConfig) {
}

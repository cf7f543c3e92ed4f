/*
 * Singleton runtime for this module, built from PeriodMeetingModuleConfig.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object PeriodMeetingModuleRuntime : ModuleRuntime(PeriodMeetingModuleConfig)

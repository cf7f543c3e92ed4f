/*
 * Creates the single runtime instance, built from this module's configuration.
 */
package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object JoinMeetingModuleRuntime : ModuleRuntime(JoinMeetingModuleConfig)

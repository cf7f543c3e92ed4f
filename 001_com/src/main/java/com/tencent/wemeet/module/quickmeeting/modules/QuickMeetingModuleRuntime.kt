/*
 * Single runtime instance for this module, built from its config.
 */
package com.tencent.wemeet.module.quickmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object QuickMeetingModuleRuntime : ModuleRuntime(QuickMeetingModuleConfig)

/*
 * Creates the safety module runtime as a singleton built from SafetyModuleConfig.
 */
package com.tencent.wemeet.module.safety.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object SafetyModuleRuntime : ModuleRuntime(SafetyModuleConfig)

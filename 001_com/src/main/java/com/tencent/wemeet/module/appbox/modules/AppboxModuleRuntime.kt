/*
 * Creates the single runtime instance of this module from AppBoxModuleConfig.
 */
package com.tencent.wemeet.module.appbox.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object AppboxModuleRuntime : ModuleRuntime(AppBoxModuleConfig)

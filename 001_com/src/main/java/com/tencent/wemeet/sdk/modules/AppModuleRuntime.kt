/*
 * Binds the single app module runtime to AppModuleConfig's name and mappings.
 */
package com.tencent.wemeet.sdk.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

object AppModuleRuntime : ModuleRuntime(AppModuleConfig)

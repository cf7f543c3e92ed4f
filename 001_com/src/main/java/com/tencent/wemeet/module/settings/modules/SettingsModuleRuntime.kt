/*
 * The one runtime instance for the settings module, configured by SettingsModuleConfig.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime

internal object SettingsModuleRuntime : ModuleRuntime(SettingsModuleConfig)

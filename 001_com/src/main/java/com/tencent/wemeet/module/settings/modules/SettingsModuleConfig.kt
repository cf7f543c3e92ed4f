/*
 * Bundles the settings module's name with its router and view mappings; SettingsModuleRuntime is
 * built from it and CalendarView's WemeetModule annotation uses NAME.
 */
package com.tencent.wemeet.module.settings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object SettingsModuleConfig: ModuleRuntime.ModuleConfig {
    const val NAME ="settings"
    override val moduleName = NAME
    override val routerMapping: RouterMapping = SettingsRouterMapping
    override val viewMapping: ViewMapping = SettingViewMapping
}

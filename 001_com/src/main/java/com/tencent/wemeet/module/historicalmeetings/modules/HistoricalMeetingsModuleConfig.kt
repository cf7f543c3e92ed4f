/*
 * Gives the runtime this module's identity: its name comes from NAME, and its router and view
 * mappings are this module's singleton mapping objects.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object HistoricalMeetingsModuleConfig: ModuleRuntime.ModuleConfig {
    override val moduleName: String
        get() = NAME

    override val routerMapping: RouterMapping
        get() = HistoricalMeetingsRouterMapping

    override val viewMapping: ViewMapping
        get() = HistoricalMeetingsViewMapping

    /**
     * Matches the name in the WemeetModule annotation on ChatRecordItemView.
     */
    const val NAME = "historical_meetings"
}

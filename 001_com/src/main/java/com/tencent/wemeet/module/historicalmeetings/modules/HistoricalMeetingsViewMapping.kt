/*
 * Supplies this module's layout overrides to the runtime; the map is empty, so no layout id is
 * remapped.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object HistoricalMeetingsViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(

    )
}

/*
 * Declares no view mappings for this module, because viewMapping is an empty map.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object PeriodMeetingViewMapping: ViewMapping() {
    override val viewMapping = mapOf<LayoutId, Int>()
}

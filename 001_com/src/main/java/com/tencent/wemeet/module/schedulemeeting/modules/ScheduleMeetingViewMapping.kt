/*
 * Binds the layout identifiers named by extension strings to this module's layout resources. This
 * lets the framework inflate the home navigation entry and the enroll, enroll-count and pay-order
 * meeting-info views by name.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.LayoutId
import com.tencent.wemeet.sdk.appcommon.modularization.ViewMapping

object ScheduleMeetingViewMapping : ViewMapping() {
    override val viewMapping: Map<LayoutId, Int> = mapOf(
        LayoutId.of("extension:schedule_meeting") to R.layout.wm_home_navigation_schedule_meeting,
        LayoutId.of("extension:enroll.meeting_info") to R.layout.wm_enroll_meeting_info_view,
        LayoutId.of("extension:enrollCount.meeting_info") to R.layout.wm_enroll_count_meeting_info_view,
        LayoutId.of("extension:payorder.meeting_info") to R.layout.wm_pay_order_meeting_info_view
    )
}

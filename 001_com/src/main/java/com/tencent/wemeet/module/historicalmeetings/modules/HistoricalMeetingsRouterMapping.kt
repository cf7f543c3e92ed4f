/*
 * Maps this module's page URIs to the activities that open them, so the router can turn a
 * navigation path into a screen.
 */
package com.tencent.wemeet.module.historicalmeetings.modules

import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingActivity
import com.tencent.wemeet.module.historicalmeetings.activity.HistoryMeetingDetailInfoActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object HistoricalMeetingsRouterMapping : RouterMapping() {
    /**
     * Keys are matched as whole strings, so a path passed to navigate must equal one of these
     * exactly to reach either activity.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/history/meeting_list" to RouterActivityTarget(HistoryMeetingActivity::class.java),
        "wemeet://page/history/meeting_info" to RouterActivityTarget(HistoryMeetingDetailInfoActivity::class.java)
    )
}

/*
 * Tells the router which activity opens for each path this module answers: the join path opens
 * JoinActivity, and the meeting-card path opens RecognitionMeetingActivity.
 */
package com.tencent.wemeet.module.joinmeeting.modules

import com.tencent.wemeet.module.joinmeeting.activity.JoinActivity
import com.tencent.wemeet.module.joinmeeting.activity.RecognitionMeetingActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object JoinMeetingRouterMapping : RouterMapping() {
    /**
     * Keys are whole path strings. The business-card path under join is not listed here, and
     * JoinActivity.pushFragment checks for it separately.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        // Join Meeting
        "wemeet://page/premeeting/join" to RouterActivityTarget(JoinActivity::class.java),
        // Recognition Meeting
        "wemeet://page/meeting_card" to RouterActivityTarget(RecognitionMeetingActivity::class.java),
    )
}

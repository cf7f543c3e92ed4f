/*
 * Maps wemeet page URIs to the activities that open them, giving the router a target for each of
 * this module's paths.
 */
package com.tencent.wemeet.module.schedulemeeting.modules

import com.tencent.wemeet.module.schedulemeeting.activity.AfterScheduledMeetingActivity
import com.tencent.wemeet.module.schedulemeeting.activity.MeetingDetailInfoActivity
import com.tencent.wemeet.module.schedulemeeting.activity.NotificationSettingActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleActivity
import com.tencent.wemeet.module.schedulemeeting.activity.ScheduleMeetingTypeSelectActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object ScheduleMeetingRouterMapping : RouterMapping() {
    /**
     * Keys are compared as whole strings, so a path passed to navigate must match one of these
     * five exactly. Each entry resolves to an activity target.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/premeeting/schedule" to RouterActivityTarget(ScheduleActivity::class.java),
        "wemeet://page/premeeting/schedule_select" to RouterActivityTarget(ScheduleMeetingTypeSelectActivity::class.java),
        "wemeet://page/premeeting/meetinginfo" to RouterActivityTarget(MeetingDetailInfoActivity::class.java),
        "wemeet://page/after_schedule_guide" to RouterActivityTarget(AfterScheduledMeetingActivity::class.java),
        "wemeet://page/after_schedule_guide_notification_setting" to RouterActivityTarget(
            NotificationSettingActivity::class.java
        ),
    )
}

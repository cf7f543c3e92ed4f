/*
 * Table that ties wemeet page URIs to this module's four activities, each wrapped in a
 * RouterActivityTarget, so the router can resolve a page path to an activity class.
 */
package com.tencent.wemeet.module.periodmeeting.modules

import com.tencent.wemeet.module.periodmeeting.activity.MeetingFinishRepeatActivity
import com.tencent.wemeet.module.periodmeeting.activity.MeetingRepeatFrequencyChooseActivity
import com.tencent.wemeet.module.periodmeeting.activity.PeriodMeetingCustomRepeatActivity
import com.tencent.wemeet.module.periodmeeting.activity.PeriodMeetingListActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object PeriodMeetingRouterMapping : RouterMapping() {
    /**
     * Keys are full URIs: recurring_setting opens MeetingRepeatFrequencyChooseActivity and
     * until_setting opens MeetingFinishRepeatActivity. If a key were repeated, mapOf would keep
     * only the last entry, so each URI must stay unique.
     */
    override val SCHEME_MAP = mapOf<String, RouterTarget>(
        "wemeet://page/period_meeting_list" to RouterActivityTarget(PeriodMeetingListActivity::class.java),
        "wemeet://page/period_meeting_recurring_setting" to RouterActivityTarget(MeetingRepeatFrequencyChooseActivity::class.java),
        "wemeet://page/period_meeting_until_setting" to RouterActivityTarget(MeetingFinishRepeatActivity::class.java),
        "wemeet://page/period_meeting_custom_repeat_setting" to RouterActivityTarget(PeriodMeetingCustomRepeatActivity::class.java)
    )
}

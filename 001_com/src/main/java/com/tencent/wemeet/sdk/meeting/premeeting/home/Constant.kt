/*
 * Shared intent extra keys, plus an enum naming the source screens, each holding its string type
 * value.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.home

object Constant {
    const val EXTRA_MEETING_SUBJECT = "meeting_subject"
    const val EXTRA_MEETING_ID = "meeting_id"
    const val EXTRA_MEETING_ITEM = "meeting_item"
    const val EXTRA_FROM = "scheme_url"


    enum class FromWhere(val type: String) {
        HOME_LIST("homeList"),
        SCHEDULE_ACTIVITY("scheduleActivity"),
        PERIOD_LIST("periodList")
    }

}

/*
 * Holds the deep-link URI for the schedule meeting init page as a shared constant.
 */
package com.tencent.wemeet.module.schedulemeeting.define

object ScheduleMeetingSchemeDefine {
    // wemeet://page/schedule_meeting/init
    const val SCHEME_SCHEDULE_MEETING_INIT: String = "wemeet://page/schedule_meeting/init"
}

package com.tencent.wemeet.module.schedulemeeting.view

/** The two steps the schedule screen shows: filling in the meeting, then sending the invitations. */
enum class ScheduleStep {
    FIRST,
    SECOND
}

/*
 * Holds one activity name string as this event's only data.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

class MoveInMeetingActivityToFrontEvent(
    val activityName:String
)

/*
 * Joins a meeting once pre-login succeeds, records the join status with the current time, and
 * reports success or the error message to the observer.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import androidx.lifecycle.Observer
import kotlin.Pair

suspend fun joinTencentMeeting(meetingCode: String, meetingCallback: Observer<Pair<Boolean, String>>) {
    val result = WemeetSdkHelper.preLogin()
    if (result.code != 0) {
        meetingCallback.onChanged(Pair(false, result.msg))
        return
    }
    WemeetSdkHelper.currMeetingStatus = Pair(WemeetSdkHelper.MeetingStatus.joinMeeting, System.currentTimeMillis())
    // currMeetingParams must already be set, or this throws; meetingCode is only stored
    // afterwards, on success.
    val result2 = WemeetSdkHelper.joinMeeting(WemeetSdkHelper.currMeetingParams!!)
    meetingCallback.onChanged(Pair(result2.code == 0, result2.msg))
    if (result2.code == 0) {
        WemeetSdkHelper.currentJoinMeetingCode = meetingCode
    }
}

/*
 * Receives in-meeting events from the meeting SDK and applies them to the shared state in
 * WemeetSdkHelper. Leaving a meeting resets the status and meeting code, resumes a caller waiting
 * to leave, and cancels a caller still waiting to join. An invitation becomes a yes/no flag passed
 * to WemeetSdkHelper.inviteMeeting.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import android.util.Log
import com.sysarix.kuasheng.common.http.api.beJsonObject
import com.sysarix.kuasheng.common.http.api.getString
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.wemeet.tmsdk.callback.InMeetingCallback

private const val TAG = "wemeet_debug"

class InMeetingEventCallback internal constructor() : InMeetingCallback {
    override fun onLeaveMeeting(type: Int, code: Int, msg: String, meetingCode: String) {
        // The status is reset, with a timestamp, before any continuation is touched, so a resumed
        // caller already sees none.
        WemeetSdkHelper.currMeetingStatus = WemeetSdkHelper.MeetingStatus.none to System.currentTimeMillis()
        KyLog.it(TAG, "onLeaveMeeting result type: $type, code:$code, msg: $msg, meetingCode: $meetingCode", true)
        WemeetSdkHelper.currentJoinMeetingCode = null
        // Any exception from resuming or cancelling is caught and logged here, so it never
        // propagates back into the SDK callback.
        val exception = runCatching {
            if (WemeetSdkHelper.leaveMeetingCallback?.isActive == true) {
                WemeetSdkHelper.leaveMeetingCallback?.resume(MeetingResult(0, "")) {
                    KyLog.dt(TAG, "onLeaveMeeting result:cancel", true)
                }
                WemeetSdkHelper.leaveMeetingCallback = null
            }
            // The join continuation is cancelled rather than resumed, so a caller still suspended
            // on joining ends with cancellation instead of a result.
            WemeetSdkHelper.joinMeetingCallback?.cancel()
            WemeetSdkHelper.joinMeetingCallback = null
        }.exceptionOrNull()
        if (exception != null) {
            KyLog.i(TAG, "onLeaveMeeting exception: ${Log.getStackTraceString(exception)}")
        }
    }

    override fun onInviteMeeting(inviteInfo: String, retInfo: String) {
        KyLog.it(TAG, "onInviteMeeting inviteInfo:$inviteInfo ,retInfo:$retInfo", true)
        var isSaved = false
        try {
            // This is true only when the invite JSON has a meeting_url that contains the fixed
            // address. A missing key or a null object yields false through the elvis operator.
            isSaved = inviteInfo.beJsonObject()?.getString("meeting_url")?.contains("https://meeting.tencent.com/dw")
                ?: false
        } catch (e: Exception) {
            // unparsable invite info counts as not saved
        }
        WemeetSdkHelper.inviteMeeting(isSaved)
    }

    override fun onShowMeetingInfo(meetingInfo: String, retInfo: String) {
        KyLog.it(TAG, "onShowMeetingInfo, meetingInfo: $meetingInfo, retInfo: $retInfo")
    }

    override fun onSwitchPiPResult(code: Int, msg: String) {
        KyLog.it(TAG, "onSwitchPiPResult, code: $code, msg: $msg")
    }
}

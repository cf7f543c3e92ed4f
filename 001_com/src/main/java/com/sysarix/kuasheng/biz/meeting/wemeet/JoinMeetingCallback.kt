/*
 * Handles the SDK's join result. It records the meeting code, then on the main thread asks
 * WemeetSdkHelper.handleMeetingError whether and how to finish the pending join. It resumes that
 * caller and marks the status as meeting on success.
 */
package com.sysarix.kuasheng.biz.meeting.wemeet

import com.sysarix.kuasheng.common.kit.log.KyLog
import com.tencent.wemeet.tmsdk.callback.PreMeetingCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val TAG = "wemeet_debug"

class JoinMeetingCallback internal constructor() : PreMeetingCallback {
    override fun onJoinMeeting(resultCode: Int, msg: String, meetingCode: String) {
        KyLog.dt(TAG, "onJoinMeeting result:$resultCode, msg: $msg, meetingCode: $meetingCode", true)
        // A blank code keeps the earlier value, so an empty code from the SDK never erases one
        // that is already set.
        WemeetSdkHelper.currentJoinMeetingCode = meetingCode.ifBlank { WemeetSdkHelper.currentJoinMeetingCode }
        CoroutineScope(Dispatchers.Main).launch {
            val (handler, result) = WemeetSdkHelper.handleMeetingError(resultCode, msg)
            // When handleMeetingError reports false, neither the join continuation nor the status
            // changes.
            if (handler) {
                if (WemeetSdkHelper.joinMeetingCallback?.isActive == true) {
                    WemeetSdkHelper.joinMeetingCallback?.resume(result) {
                        KyLog.dt(TAG, "onJoinMeeting result:cancel", true)
                    }
                    WemeetSdkHelper.joinMeetingCallback = null
                }
                // The status changes on code 0 even if no caller was still waiting.
                if (result.code == 0) {
                    WemeetSdkHelper.currMeetingStatus =
                        WemeetSdkHelper.MeetingStatus.meeting to System.currentTimeMillis()
                }
            }
        }
    }

    override fun onActionResult(actionType: Int, code: Int, msg: String) {}

    override fun onShowScreenCastResult(code: Int, msg: String) {}
}

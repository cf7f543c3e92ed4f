/*
 * Integer codes for the in-meeting service, with Action and Callback groups that both start at 1
 * and overlap.
 */
package com.tencent.wemeet.tmsdk.ipc

object InMeetingServiceConst {
    object Action {
        const val LEAVE_MEETING = 1
        const val ENABLE_INVITE_CALLBACK = 2
        const val ENABLE_MEETING_INFO_CALLBACK = 3
        const val SET_CALLBACK = 4
        const val SWITCH_PIP_MODEL = 5
        const val GET_INMEETING_STATUS = 6
    }

    object Callback {
        const val LEAVE_MEETING_RESULT = 1
        const val INVITE_CALLBACK = 2
        const val MEETING_INFO_CALLBACK = 3
        const val SWITCH_PIP_RESULT = 4
    }
}

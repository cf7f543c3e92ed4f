/*
 * Receives pre-meeting results as code and message; onActionResult also carries an actionType,
 * with ACTION_TYPE_DEFAULT set to -1.
 */
package com.tencent.wemeet.tmsdk.callback

/**
 * 会前事件监听
 */
interface PreMeetingCallback {
    fun onShowScreenCastResult(code: Int, msg: String)

    fun onJoinMeeting(resultCode: Int, msg: String, meetingCode: String)

    fun onActionResult(actionType: Int, code: Int, msg: String)

    companion object {
        val ACTION_TYPE_DEFAULT: Int = -1
    }
}

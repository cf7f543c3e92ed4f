/*
 * Receives in-meeting results: picture-in-picture switch outcomes, meeting-info and invite
 * strings, and leave events with type, code, message and meeting code.
 */
package com.tencent.wemeet.tmsdk.callback

interface InMeetingCallback {
    /**
     * 画中画切换结果
     */
    fun onSwitchPiPResult(code: Int, msg: String)

    /**
     * 会议详情信息
     */
    fun onShowMeetingInfo(meetingInfo: String, retInfo: String)

    /**
     * 邀请成功的信息
     */
    fun onInviteMeeting(inviteInfo: String, retInfo: String)

    /**
     * 会中退出信息
     */
    fun onLeaveMeeting(type: Int, code: Int, msg: String, meetingCode: String)
}

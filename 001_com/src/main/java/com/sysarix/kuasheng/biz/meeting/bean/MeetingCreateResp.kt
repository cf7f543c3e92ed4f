/*
 * Holds a meeting code and meeting URL, both nullable and null by default.
 */
package com.sysarix.kuasheng.biz.meeting.bean

data class MeetingCreateResp(
    var meetingCode: String? = null,
    var meetingUrl: String? = null,
)

package com.sysarix.kuasheng.biz.meeting.wemeet

/**
 * The outcome of one step with the meeting SDK (init, login, join, leave, logout, URL with login
 * status): 0 or the SDK's error code, and the message to show or the URL returned.
 */
data class MeetingResult(val code: Int, val msg: String)

/*
 * Declares one callback, clearWindowsExceptInMeeting, for implementers to supply.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

interface WindowCleanup {
    fun clearWindowsExceptInMeeting()
}

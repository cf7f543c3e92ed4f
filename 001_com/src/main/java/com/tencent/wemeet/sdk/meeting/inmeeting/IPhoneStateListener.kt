/*
 * Implemented by InMeetingActivity, which ignores both arguments on every callback.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

interface IPhoneStateListener {
    fun onCallStateChanged(state: Int, phoneNumber: String?)
}

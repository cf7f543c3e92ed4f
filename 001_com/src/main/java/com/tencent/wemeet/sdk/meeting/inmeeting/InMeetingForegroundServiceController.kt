/*
 * Commands for the in-meeting foreground service; the service's companion object implements each
 * one by sending a local broadcast.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant

interface InMeetingForegroundServiceController {
    fun stop()
    fun startFloatingWindow(extra: Variant.Map)
    fun stopFloatingWindow()
    fun startRecordWindow()
    fun stopRecordWindow()
    fun hideRecordWindow()
    fun showRecordWindow()
    fun updateShareAudioState(extra: Variant.Map)
}

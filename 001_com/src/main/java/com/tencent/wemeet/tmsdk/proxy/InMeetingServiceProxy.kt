/*
 * Forwards in-meeting commands such as leaving, picture-in-picture switching and callback toggles
 * to channel 4, with replies delivered to an InMeetingMessageHandler that holds the caller's
 * InMeetingCallback. Meeting info is fetched with a blocking call, and a failure there is turned
 * into a JSON error string rather than thrown to the caller.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.tmsdk.api.InMeetingService
import com.tencent.wemeet.tmsdk.callback.InMeetingCallback
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.ipc.SyncCallException
import com.tencent.wemeet.tmsdk.messagecenter.InMeetingMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil
import com.tencent.wemeet.tmsdk.util.logger.SDKLogUtils

internal class InMeetingServiceProxy : ServiceProxy(4),
    InMeetingService {

    private val inMeetingMessageHandler = InMeetingMessageHandler()

    init {
        SDKMessageCenter.setMessageHandler(
            4,
            inMeetingMessageHandler
        )
    }

    override fun leaveMeeting(endMeeting: Boolean) {
        callRemote(1, endMeeting)
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "leave_meeting_begin",
            System.currentTimeMillis()
        )
    }

    override fun setCallback(callback: InMeetingCallback?) {
        inMeetingMessageHandler.callBack = callback
        // After storing the callback, call 4 is sent to the remote side; removeCallback, by
        // contrast, only clears the handler locally and sends nothing.
        callRemote(4)
    }

    override fun enableInviteCallback(enable: Boolean, show: Boolean) {
        callRemote(2, enable, show)
    }

    override fun enableMeetingInfoCallback(enable: Boolean, show: Boolean) {
        callRemote(3, enable, show)
    }

    override fun removeCallback() {
        inMeetingMessageHandler.callBack = null
    }

    override fun switchPIPModel(isEnterPip: Boolean) {
        callRemote(5, isEnterPip)
    }

    override fun getCurrentMeetingInfo(): String {
        return try {
            callRemoteSync(6) as String
        } catch (e: SyncCallException) {
            SDKLogUtils.logWarning {
                "isInMeeting() failed for code: ${e.code} msg: ${e.msg}"
            }
            // For example, code 7 with msg timeout yields {"code":"7", "msg":"timeout"}, with the
            // code written as a JSON string rather than a number.
            return "{\"code\":\"${e.code}\", \"msg\":\"${e.msg}\"}"
        }

    }
}

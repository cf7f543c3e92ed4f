/*
 * Forwards each pre-meeting call to a remote side through callRemote, tagged with a fixed integer
 * code and its arguments in order. The value 3 given to the ServiceProxy constructor is also the
 * id under which preMeetingMessageHandler is registered, and that handler holds the caller's
 * PreMeetingCallback. Join requests also record a "join_meeting_begin" timestamp after the remote
 * call is made.
 */
package com.tencent.wemeet.tmsdk.proxy

import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.tmsdk.api.PreMeetingService
import com.tencent.wemeet.tmsdk.callback.PreMeetingCallback
import com.tencent.wemeet.tmsdk.data.JoinParams
import com.tencent.wemeet.tmsdk.ipc.ServiceProxy
import com.tencent.wemeet.tmsdk.messagecenter.PreMeetingMessageHandler
import com.tencent.wemeet.tmsdk.messagecenter.SDKMessageCenter
import com.tencent.wemeet.tmsdk.util.SDKStatisticsUtil

class PreMeetingServiceProxy : ServiceProxy(3), PreMeetingService {

    /**
     * Declared before the init block, so it is already built when init registers it; it is the
     * only place the callback is stored.
     */
    private val preMeetingMessageHandler = PreMeetingMessageHandler()

    init {
        SDKMessageCenter.setMessageHandler(3, preMeetingMessageHandler)
    }

    override fun joinMeeting(joinParams: JoinParams?) {
        // A null parameter throws before anything is sent or timed.
        joinParams ?: throw IllegalArgumentException("join params cannot be null!")
        callRemote(1, joinParams)
        //记录方法开始调用时的时间
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "join_meeting_begin",
            System.currentTimeMillis()
        )
    }

    override fun joinMeetingByJSON(joinMeetingByJsonStr: String?) {
        if (joinMeetingByJsonStr == null) {
            // A null string is sent as an empty string, and the method returns before the
            // timestamp is recorded, so only non-null JSON joins are timed.
            callRemote(10, "")
            return
        }

        callRemote(10, joinMeetingByJsonStr)
        //记录方法开始调用时的时间
        SDKStatisticsUtil.recordEventTimeMillSec(
            AppGlobals.application,
            "join_meeting_begin",
            System.currentTimeMillis()
        )
    }

    override fun showPreMeetingView(vararg style: Int) {
        // Inside the method style is an IntArray, and it is passed as one argument without the
        // spread operator.
        callRemote(2, style)
    }

    override fun showScreenCastView() {
        callRemote(3)
    }

    override fun setCallback(callback: PreMeetingCallback?) {
        preMeetingMessageHandler.callBack = callback
        callRemote(4)
    }

    override fun removeCallback() {
        // Only clears the local reference; unlike setCallback, nothing is sent remotely.
        preMeetingMessageHandler.callBack = null
    }

    override fun showHistoricalMeetingView() {
        callRemote(5)
    }

    override fun showMeetingDetailView(
        meetingId: String,
        currentSubMeetingId: String,
        startTime: String, isHistory: Boolean
    ) {
        callRemote(
            6,
            meetingId,
            currentSubMeetingId,
            startTime,
            isHistory
        )
    }

    override fun showJoinMeetingView() {
        callRemote(7)
    }

    override fun showScheduleMeetingView(meetingType: Int) {
        callRemote(8, meetingType)
    }

    override fun showMeetingSettingView() {
        callRemote(9)
    }

    override fun queryMeetingInfo(param: String) {
        callRemote(11, param)
    }

    override fun inviteUsers(meetingId: String, param: String) {
        callRemote(12, meetingId, param)
    }

    override fun quickMeeting() {
        callRemote(13)
    }

    override fun quickMeetingByJSON(quickMeetingByJSONStr: String?) {
        // Unlike joinMeetingByJSON, a null string is passed on as is and no timestamp is recorded.
        callRemote(14, quickMeetingByJSONStr)
    }
}

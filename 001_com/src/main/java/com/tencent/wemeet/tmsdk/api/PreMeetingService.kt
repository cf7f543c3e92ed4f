/*
 * Declares pre-meeting actions that open views or join and start meetings, with results reported
 * through the PreMeetingCallback passed to setCallback. Both short showMeetingDetailView overloads
 * call the four-argument form, so implementations only need to supply that one.
 */
package com.tencent.wemeet.tmsdk.api

import com.tencent.wemeet.tmsdk.callback.PreMeetingCallback
import com.tencent.wemeet.tmsdk.data.JoinParams

/**
 * 会前功能
 */
interface PreMeetingService {
    /**
     * 设置会前功能回调
     */
    fun setCallback(callback: PreMeetingCallback?)

    /**
     * 移除会前功能回调
     */
    fun removeCallback()

    /**
     * 调起加入会议界面
     */
    fun showJoinMeetingView()

    /**
     * 快速开启会议，调起会议界面
     */
    fun quickMeeting()

    /**
     * 预定会议界面
     */
    fun showScheduleMeetingView(meetingType: Int)

    /**
     * 历史会议
     */
    fun showHistoricalMeetingView()

    /**
     * 打开会议详情界面，默认为历史会议
     */
    fun showMeetingDetailView(meetingId: String, currentSubMeetingId: String, startTime: String) {
        // Sets isHistory to true, so a caller who leaves it out always opens the detail view as a
        // history meeting.
        showMeetingDetailView(meetingId, currentSubMeetingId, startTime, true)
    }

    /**
     * 打开会议详情界面
     */
    fun showMeetingDetailView(meetingId: String, currentSubMeetingId: String, startTime: String, isHistory: Boolean)

    /**
     * 同上，startTime为"-1"，默认为历史会议
     */
    fun showMeetingDetailView(meetingId: String, currentSubMeetingId: String) {
        // Passes the string "-1" as startTime and true as isHistory, so the four-argument
        // implementation receives "-1" whenever the caller gave no start time.
        showMeetingDetailView(meetingId, currentSubMeetingId, "-1", true)
    }

    /**
     * 调用会议设置界面
     */
    fun showMeetingSettingView()

    /**
     * 屏幕共享界面
     */
    fun showScreenCastView()

    /**
     * 会前页面
     */
    fun showPreMeetingView(vararg style: Int)

    /**
     * JSON传递快速会议的参数
     */
    fun quickMeetingByJSON(quickMeetingByJSONStr: String?)

    /**
     * JSON传递入会参数
     */
    fun joinMeetingByJSON(joinMeetingByJsonStr: String?)

    /**
     * 加入会议
     */
    fun joinMeeting(joinParams: JoinParams?)

    /**
     * 邀请用户
     */
    fun inviteUsers(meetingId: String, param: String)

    /**
     * 查询会议信息
     */
    fun queryMeetingInfo(param: String)
}

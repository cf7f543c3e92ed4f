package com.tencent.wemeet.tmsdk.api

import com.tencent.wemeet.tmsdk.callback.InMeetingCallback

/**
 * In-meeting controls; one InMeetingCallback at a time, since removeCallback takes no argument.
 * getCurrentMeetingInfo answers a nullable value, so callers must handle no value.
 */
interface InMeetingService {
    /**
     * 设置会中回调
     */
    fun setCallback(callback: InMeetingCallback?)

    /**
     * 移除会中回调
     */
    fun removeCallback()

    /**
     * 切换画中画（小窗）模式
     */
    fun switchPIPModel(isEnterPip: Boolean)

    /**
     * 启用/禁用 会议详情通知
     */
    fun enableMeetingInfoCallback(enable: Boolean, show: Boolean)

    /**
     * 启用/禁用 邀请成功通知
     */
    fun enableInviteCallback(enable: Boolean, show: Boolean)

    /**
     * 当前会议详情
     */
    fun getCurrentMeetingInfo(): String?

    /**
     * 在会议中主动离会
     */
    fun leaveMeeting(endMeeting: Boolean)
}

/*
 * The in-meeting views use this contract to reach their host. InMeetingActivity implements it and
 * installs itself as its provider, and the companion holds the intent extra keys.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.view.View

interface InMeetingController {
    /**
     * 请求离开会议
     */
    fun requestExitMeeting()

    /**
     * 打开会议人员管理界面
     */
    fun showUserListInMeeting()
    fun showUserListWaitingRoom()
    fun dismissUserList()
    /**
     * 关闭聊天界面
     */
    fun dismissUserChat()
    fun showMeetingInfo()
    fun dismissMeetingInfo()

    /**
     * 浮窗授权
     * @return boolean, true, 已授权, false, 未授权
     */
    fun floatingWindowAuthorized(): Boolean

    /**
     * 是否已经加入媒体房间
     * @return boolean, true已加入，false未加入
     */
    fun isMediaRoomJoined(): Boolean

    /**
     * PIP窗口控制器
     */
    val pipController: PIPController
    fun dismissWebinarUsers()

    fun onWhiteboardVisibilityChanged(visibility: Int)

    fun onCooperationVisibilityChanged(visibility: Int)

    fun createWhiteBoardView(): View?

    fun createCooperationView(): View?

    fun createInRoomsMeetingView(): View?

    fun createCaptionView(): View?

    fun enterImmersiveMode()

    fun leaveImmersiveMode()

    companion object {
        // Read by InMeetingActivity.onNewIntent, where a missing extra means join, so only an
        // explicit false skips joining.
        @JvmStatic
        val EXTRA_NEED_JOIN = "need_join"
        @JvmStatic
        val EXTRA_IS_TO_WAITING_ROOM = "is_to_waiting_room"
    }
}

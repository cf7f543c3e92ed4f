package com.tencent.wemeet.sdk.appcommon.define

object BreakoutRoomSchemeDefine {
    /**
     * 音视频会议的创建Portal页
     */
    const val SCHEME_MODULE_BREAKOUT_ROOM = "wemeet://page/breakout_room"

    /**
     * This value has no page/ segment, so it does not share that prefix.
     */
    const val SCHEME_MODULE_BREAKOUT_ROOM_INIT = "wemeet://breakout_room/init"

    const val SCHEME_MODULE_BREAKOUT_ROOM_CREATE_SELECT = "wemeet://page/breakout_room/create_select"

    /**
     * 分配到房间页面
     */
    const val SCHEME_MODULE_BREAKOUT_ROOM_ASSIGNMENT = "wemeet://page/breakout_room/assignment"
}

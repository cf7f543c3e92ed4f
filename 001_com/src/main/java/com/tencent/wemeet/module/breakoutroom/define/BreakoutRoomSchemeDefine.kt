/*
 * Constant route strings for four breakout-room pages (setting, member list, name change and room
 * list), all sharing one scheme prefix.
 */
package com.tencent.wemeet.module.breakoutroom.define

object BreakoutRoomSchemeDefine {

    const val SCHEME_MODULE_BREAKOUT_ROOM_SETTING: String = "wemeet://page/breakout_room/setting"
    const val SCHEME_MODULE_BREAKOUT_ROOM_MEMBER_LIST: String = "wemeet://page/breakout_room/member_list"
    const val SCHEME_MODULE_BREAKOUT_ROOM_CHANGE_NAME: String = "wemeet://page/breakout_room/change_name"
    const val SCHEME_MODULE_BREAKOUT_ROOM_ROOM_LIST: String = "wemeet://page/breakout_room/room_list"
}

/*
 * Holds fixed page scheme strings for rooms meeting pages, used as navigation paths.
 */
package com.tencent.wemeet.module.roomsmeeting.define

object RoomsMeetingSchemeDefine {

    // 初始化
    const val SCHEME_ROOMS_MEETING_INIT = "wemeet://page/rooms_meeting/init"

    // 视频
    const val SCHEME_ROOMS_VIDEO = "wemeet://page/rooms_video"

    // 投屏码提示页 /rooms_cast_code_tips
    const val SCHEME_ROOMS_CAST_CODE_TIPS = "wemeet://page/rooms_cast_code_tips"
}

package com.tencent.wemeet.sdk.appcommon.define

/**
 * Invite and share URIs. The share page's pattern query defaults to SHARE_INFO when absent. The
 * post-schedule share hides the two copy-only buttons.
 */
object InviteSchemeDefine {
    /**
     * 电话入会
     */
    const val SCHEME_PSTN_INVITE = "wemeet://page/pstninvite"

    /**
     * 会中邀请
     */
    const val SCHEME_INMEETING_MEETING_INFO = "wemeet://page/inmeeting/meetinginfo"

    /**
     * 分享会议
     * 支持query参数 pattern 配置分享会议内容
     * pattern:
     * - MEETING_INFO 纯会议信息，包括会议主题、会议号、主持人等
     * - SHARE_INFO 用于分享的会议信息，包括预约会议时间、会议链接、会议号和入会密码等，默认值
     * - 要配置MEETING_INFO或SHARE_INFO，如 wemeet://page/share/meeting?pattern=MEETING_INFO
     */
    const val SCHEME_SHARE_MEETING = "wemeet://page/share/meeting"

    /**
     * 预定会议后的分享
     * 隐藏“仅复制链接” 和 “仅复制数字会议号” 这两个按钮
     */
    const val SCHEME_SHARE_AFTER_SCHEDULE = "wemeet://page/share/after_schedule"
}

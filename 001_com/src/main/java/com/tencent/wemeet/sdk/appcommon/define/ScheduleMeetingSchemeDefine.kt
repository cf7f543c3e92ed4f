package com.tencent.wemeet.sdk.appcommon.define

/**
 * after_schedule_guide is a string prefix of after_schedule_guide_notification_setting, so a
 * prefix match on the first also catches the second.
 */
object ScheduleMeetingSchemeDefine {
    /**
     * 会议信息
     */
    const val SCHEME_MEETING_INFO = "wemeet://page/premeeting/meetinginfo"

    /**
     * 预定会议
     */
    const val SCHEME_SCHEDULE = "wemeet://page/premeeting/schedule"

    /**
     * 选人面板
     */
    const val SCHEME_SCHEDULE_SELECT = "wemeet://page/premeeting/schedule_select"

    const val SCHEME_SHEDULE_SELECT = "wemeet://page/shedule_select"

    /**
     * 静音入会
     */
    const val SCHEME_MUTE_ON_JOIN = "wemeet://page/premeeting/schedule/mute_on_join"

    /**
     * 统一的相关信息邀请页，包括：共享屏幕、选人等各种场景，业务方可以根据query参数进行相应的操作
     * 必须传递query参数 appId，表示需要跳回到哪个敏感交互Activity【即可能会调用到 requestParam】，传递格式：wemeet://page/premeeting/invite?appId=xxxxxxxx
     *
     * query参数
     *  - param
     *  - id，传入功能标识
     *      1. 分享屏幕，wemeet://page/premeeting/invite?appId=xxxxxxxx&id=shareScreen
     *      2. 分享屏幕并邀请，wemeet://page/premeeting/invite?appId=xxxxxxxx&id=shareWithInvite
     *      3. 邀请入会，wemeet://page/premeeting/invite?appId=xxxxxxxx&id=Invite
     */
    const val SCHEME_INVITE = "wemeet://page/premeeting/invite"

    /**
     * 选人界面，统一的相关信息邀请页，具体见 SCHEME_INVITE 中的参数说明
     * 不可再持有requestParam做需要敏感交互的时间，统一使用 SCHEME_INVITE
     */
    const val SCHEME_SCHEDULE_INVITE = "wemeet://page/premeeting/schedule_invite"

    /**
     * 会议引导页
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     * 不可再持有requestParam做需要敏感交互的时间，统一使用 SCHEME_INVITE
     */
    const val SCHEME_AFTER_SCHEDULE_GUIDE = "wemeet://page/after_schedule_guide"

    /**
     * 日程打开的权限提醒，用于指路权限设置
     * portal项目以及sdkkit项目没有能力处理此scheme，由各业务方自行实现
     */
    const val SCHEME_AFTER_SCHEDULE_GUIDE_NOTIFICATION_SETTING =
        "wemeet://page/after_schedule_guide_notification_setting"
}

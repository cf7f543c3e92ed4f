package com.sysarix.kuasheng.my.ui.msgnotify

/**
 * The config ids are strings sent as msgNotifyConfigId to the update request, so they must keep
 * their exact values; the style values only tell the two row layouts apart.
 */
object NotifyConst {
    //switch 样式
    const val NOTIFY_CONST_STYLE_SWITCH = 0

    //list 样式
    const val NOTIFY_CONST_STYLE_LIST = 1

    //选择提示音的请求码
    const val REQUEST_CODE_VOICE_SELECT = 1001

    //震动id
    const val NOTIFY_CONFIG_ID_VIBRATE = "1"

    //提示音id
    const val NOTIFY_CONFIG_ID_VOICES_NORMAL = "2"

    //提示音（特别关注）id
    const val NOTIFY_CONFIG_ID_VOICES_SPECIAL = "3"

    //提示音（助手） id
    const val NOTIFY_CONFIG_ID_VOICES_ASSIST = "4"

    //提示音（加急消息） id
    const val NOTIFY_CONFIG_ID_VOICES_URGE = "5"

    //会议待办、日程提醒提示音id
    const val NOTIFY_CONFIG_ID_REMINDER_NOTICE = "6"

    //好友认证提示音id
    const val NOTIFY_CONFIG_ID_FRIEND_AUTH = "7"

    //震动选项id
    const val NOTIFY_CONFIG_GROUP_VIBRATE = "8"
}

/*
 * Holds the sub-command numbers that tell pushes of one command apart, such as evaluations, urge
 * reminders, calendar sync and log upload. Every value is an Int, and no two values are the same.
 */
package com.sysarix.kuasheng.im.utils

object SysNotifySubCmd {
    const val SUB_CMD_GROUP_CHAT_EVALUATION = 5//弹框评价

    const val SUB_CMD_WORK_ASSIST_PUSH = 10 //work assist相关的push

    const val SUB_CMD_MEDAL_UPDATE_PUSH = 7 //勋章更新

    const val SUB_CMD_ACTIVITY_PUSH = 21    //活动推送消息

    const val SUB_CMD_MEETING_BE_ACCEPT = 35 //会议室审批推送消息通知接受者

    const val PUSH_SUB_CMD_URGE = 30 //催办

    const val SUB_CMD_URGE_READ = 37 //催办已读

    const val SUB_CMD_REQUEST_GLOBAL_CONFIG = 34 //更新全局配置信息

    const val SUB_CMD_MEETING_TIPS = 54 // 会议通知

    const val SUB_CMD_ERP_ONLINE_PUSH = 13

    //权限变更
    const val PERMISSION_CHANGE = 45

    //待办收件箱相关的消息
     const val SUB_CMD_TODO_CLOSE_TIPS = 56

    //wemeet相关的上线和下线消息
    const val SUB_CMD_WEMEET_ONLINE = 27
    const val SUB_CMD_WEMEET_OFFLINE = 28
    // 群公告已读
    const val SUB_CMD_ANNOUNCE_READ = 47
    //日历共享日历相关的消息
    const val CALENDAR_SYNC_PUSH = 31   //日历同步
    const val CALENDAR_SUBSCRIBE_CHANGE = 39   //订阅的日历发生变更
    const val CALENDAR_HAS_UNREAD = 51  //日历有未读
    const val CALENDAR_HAS_UNREAD_ALL = 52 //日历全部未读

    //上传log日志
    const val SUB_CMD_UPLOAD_LOG_FILE = 14
}

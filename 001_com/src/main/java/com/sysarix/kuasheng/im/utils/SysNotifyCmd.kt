/*
 * Holds the command codes of system push notifications, one constant per push kind. Some codes are
 * Strings and some are Ints, so a comparison must use the same type as the incoming command value.
 * Otherwise a match such as "86022" against 86022 fails.
 */
package com.sysarix.kuasheng.im.utils

/**
 * Only the type decides whether a constant can be compared with a String or an Int command field.
 */
object SysNotifyCmd {
    //更新
    const val PUSH_APP_UPDATE_GRAY = "86002"

    //登出
    const val PUSH_LOG_OUT = 86026
    //多端同步上线
    const val MULTI_TERMINAL_SYNC_ONLINE_PUSH = "86022"
    //多端同步下线
    const val MULTI_TERMINAL_SYNC_OFFLINE_PUSH = "86023"
    //强制登出
    const val PUSH_FORBIDDEN_ACCOUNT = 86016
    //特别关注变更
    const val PUSH_SPECIAL_FOCUS_CHANGE = 86013

    /**
     * The friend-relation commands in this group are all String codes.
     */
    const val PUSH_APPLY_FRIEND = "86008"//好友申请通知
    const val PUSH_AGREE_ADD_FRIEND = "86009" //同意添加好友
    const val PUSH_DELETE_FRIEND = "86010"//删除好友
    /**
     * Both this code and PUSH_DELETE_FRIEND are described as friend deletion, yet each has its own
     * separate value.
     */
    const val PUSH_DEL_FRIEND = "86007"//删除好友
    const val PUSH_FAVOR_CHANGE = "82013"//点赞变化
    const val PUSH_P2P_SCORE = "86035"//有人给你点赞了

    /**
     * The session, contact and sticker change codes are Ints, unlike the friend codes above.
     */
    const val PUSH_SESSION_TOP = 82012//置顶变化
    const val PUSH_FREQUENT_CONTACTS = 82014//常用列表有新值
    const val PUSH_CUSTOM_STICKER_UPDATE = 82009//自定义贴纸更新

    /**
     * Work status and the waiting-item counts use String codes, while the workbench refresh and
     * visitor codes use Ints.
     */
    const val PUSH_WORK_STATUS_CHANGE = "86014"//工作状态变化
    const val PUSH_WORK_APP_REFRESH = 86019//工作台刷新
    const val PUSH_VISITOR_IN = 82030//访客进入
    const val PUSH_VISITOR_OUT = 82031//访客离开
    const val PUSH_WAIT_HANDLE_REMIND = "86024"//待处理提醒
    const val PUSH_WAIT_HANDLE_NUM_CHANGE = "86025"//待处理数量变化
    const val PUSH_KYE_ENCYCLOPEDIA_READ = 86032//百科已读
    const val PUSH_MEMBER_STATE_CHANGE = 82029//群成员在线状态变化
    const val CORP_TEAM_APPLY_ERP = 82019//企业群申请
    const val SEL_EMPLOYEES_SYNC = "86042"//选人同步

    const val PUSH_NEWS_NOTIFY_READ = "86018"// 新闻通知页面未读刷新
    const val PUSH_ANNOUNCE_UPDATE = "86036"//公告更新

    const val PUSH_REDPACK_ACTIVITY = 86017//红包活动

    const val PUSH_TEAM_COUNT_LIMITE = 86029    //群人数上限通知
    const val PUSH_TODO_TIPS = 86040


    const val USER_SEQUENCE = 86020     //用户sequence变更通知（已读状态同步）
    //论坛
    const val COMMUNITY_MESSAGE_NOTICE = 86001//通知消息
    const val COMMUNITY_MESSAGE_NOTICE_NEW = 86041//新的通知消息
    //群公告
    const val GROUP_NOTICE_MSG_READ_PUSH = 86021
    const val GROUP_NOTICE_MSG_DELETE_PUSH = 86027
    const val GROUP_NOTICE_MSG_REMINDER_PUSH = 86028
}

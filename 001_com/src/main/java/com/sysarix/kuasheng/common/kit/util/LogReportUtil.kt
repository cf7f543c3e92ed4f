/*
 * Holds the string keys for reported tracking events, plus Int thresholds paired with several
 * timing keys, and maps a key back to a readable Chinese description. Callers pass one of the key
 * constants to getLogReportActionDesc, and any key without a branch there gets an empty string
 * back.
 */
package com.sysarix.kuasheng.common.kit.util

/**
 * 日志上传工具
 */
object LogReportUtil {
    const val BOOT_TIME = "boot_time"//冷启动耗时
    const val LOGIN_TIME = "login_time"//登录耗时（跨声登录+IM登录成功）
    const val VER_UP = "ver_up"//用户升级了版本,升级后的版本号
    const val USER_CARD_OPEN_TIME = "user_card_open_time"//资料卡接口耗时
    const val USR_CARD_BASE_INFO_FAILED = "user_card_base_info_failed"//个人资料卡基础信息接口报错
    const val LOGIN_FACE_TIME = "login_face_time"//登录_人脸识别耗时（单位ms）
    const val LOGIN_FACE_VERIFY_FAILED = "login_face_verify_failed"//登录_人脸验证失败
    const val LOGIN_FACE_COLLECTING_FAILED = "login_face_collecting_failed"//登录_人脸采集失败
    const val LOGIN_PWD_FAILED = "login_pwd_failed"//登录_密码登录失败
    /**
     * Int threshold for USER_CARD_OPEN_TIME; like the other thresholds, it has no branch in
     * getLogReportActionDesc.
     */
    const val USER_CARD_OPEN_TIME_THRESHOLD = 200//资料卡接口耗时阀值
    const val IM_NET_DISCON = "im_net_discon"//当前网络不可用（出现红幅）
    const val IM_MSG_SEND_FAILED = "im_msg_send_failed"//消息发送失败
    const val IM_MSG_SEND_TIME = "im_msg_send_time"//消息发送耗时（单位ms）
    const val IM_MSG_SYNC_TIME = "im_msg_sync_time"//同步消息耗时（单位ms）
    const val IM_MSG_SYNC_FAILED = "im_msg_sync_failed"//同步消息失败
    const val IM_SESSION_LIST_FAILED = "im_session_list_failed"//会话列表拉取失败
    const val IM_MSG_SELECT_TIME = "im_msg_select_time"//聊天页面消息查询耗时
    /**
     * Thresholds for the three timing keys above, in the same order: send 100, sync 2000, select
     * 50.
     */
    const val IM_MSG_SEND_TIME_THRESHOLD = 100//消息发送耗时阀值
    const val IM_MSG_SYNC_TIME_THRESHOLD = 2000//同步消息耗时阀值
    const val IM_MSG_SELECT_TIME_THRESHOLD = 50//聊天页面消息查询耗时阀值

    /**
     * Contacts keys; CONTACTS_DATA_ERR has no description branch, so looking it up falls through
     * to else and returns "".
     */
    const val CONTACTS_TIME = "contacts_time"//通讯录树接口耗时（单位ms）
    const val CONTACTS_DATA_ERR = "contacts_data_err"//通讯录下载到的数据错误
    const val CONTACTS_TIME_THRESHOLD = 200//通讯录树接口耗时阀值

    /**
     * 根据上报的埋点key来返回埋点描述
     */
    fun getLogReportActionDesc(actionId: String): String = when (actionId) {
        // Matched by string equality on the key value, so a literal "login_time" passed in
        // resolves the same as LOGIN_TIME.
        LOGIN_TIME -> "登录耗时（跨声登录+IM登录成功）（单位ms）"
        BOOT_TIME -> "冷启动耗时（单位ms）"
        VER_UP -> "用户升级了版本,升级后的版本号"
        USER_CARD_OPEN_TIME -> "资料卡接口耗时（单位ms）"
        IM_NET_DISCON -> "当前网络不可用（出现红幅）"
        IM_MSG_SEND_FAILED -> "消息发送失败"
        IM_MSG_SEND_TIME -> "消息发送耗时（单位ms）"
        IM_MSG_SYNC_TIME -> "同步消息耗时（单位ms）"
        IM_MSG_SYNC_FAILED -> "同步消息失败"
        IM_MSG_SELECT_TIME -> "聊天页面消息查询耗时"
        USR_CARD_BASE_INFO_FAILED -> "个人资料卡基础信息接口报错"
        LOGIN_FACE_TIME -> "登录_人脸识别耗时（单位ms）"
        LOGIN_FACE_VERIFY_FAILED -> "登录_人脸验证失败"
        LOGIN_FACE_COLLECTING_FAILED -> "登录_人脸采集失败"
        LOGIN_PWD_FAILED -> "登录_密码登录失败"
        IM_SESSION_LIST_FAILED -> "会话列表拉取失败"
        CONTACTS_TIME -> "通讯录树接口耗时（单位ms）"
        else -> ""
    }
}

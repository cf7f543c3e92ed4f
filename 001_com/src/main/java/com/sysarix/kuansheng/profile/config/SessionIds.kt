/*
 * Holds the fixed ids of system, assistant and notice sessions as companion values, read as
 * SessionIds.NAME by ProfileCardHelper. Ids compared with Long session ids are Long. The others
 * are String or Int and never equal a Long in Kotlin's == comparison.
 */
package com.sysarix.kuansheng.profile.config

/**
 * 各种系统和个别会话、名片相关
 */
class SessionIds {
    companion object {
        /**应用助手id */
        const val APP_AIDE_ID = 1L

        /**
         * 系统通知id
         */
        const val SYSTEM_CONTACT_ID = 100628686L

        /**
         * 系统通知id(ios端是系统状态码，需要区分开)
         */
        const val SYSTEM_CONTACT_ID_IOS = "system_notice_sessionid"

        /**
         * 系统通知id(PC端是系统状态码，需要区分开)
         */
        const val SYSTEM_CONTACT_ID_PC = 3

        const val KYE_EMAIL_ID = 80060010L

        /**
         * 商机PC端推送消息
         */
        const val PRECISE_MSG_EXPRESS = "10286"
        /**
         * Entries declared with val instead of const are ordinary properties, reached from Java
         * through companion getters rather than as static constants.
         */
        val BIZ_NEWS_NOTICE = 78681L //商机咨询外网用户id
        const val BIZ_NEWS_ID = 5L //商机咨询
        const val YX_ASSIST_ID = 7L //易校小助手
        const val TEAM_APPLY_ID = 9L
        const val CORP_TEAM_MESSAGE_ID = 8L
        const val TEAM_ASSISTANT_ID = 80060013L //跨声群小助手
        const val TEAM_SEND_ASSISTANT_NOTICE_ID = "80060015" //跨声群小助手群发通知
        const val KYE_KUASHENG_ASSISTANT_ID = 80060008L //跨声小助手
        const val KYE_ENCYCLOPEDIA_ID = "80060009" //跨声小助手 跨声百科
        const val INVISIBLE_SYSTEM_MSG_ID = "80060007" //系统通知，不在会话列表展示，只在系统通知内展示
        val SAFER_HELPER_NOTICE = "89252" //网络安全
        const val WELFARE_INFO = 80060011L //福利信息
        val KYE_STYLE = 80060005L //谐音梗大赏
        const val KYE_STYLE2 = "46005" //好评小助手
        const val KYE_EXPRESS = "80060018" //跨声速递id
        const val DATA_QUALITY_ALERT = 80060012L
        const val CALENDAR_SUBSCRIBE = "80060019"
        const val REMINDER_NOTICE = "80060006" //提示通知
        val MONITORING_ALARM = "82819" //服务监控
        /**
         * ProfileCardHelper.getAccountIntroduce reads this in an if placed after its when.
         */
        val SERVER_MALFUCTION_ALARM = 82820L //服务故障报警
    }
}

/*
 * Holds page scheme URIs, one internal key string, and two enums whose type field carries each
 * entry's string value; for example, PERIOD_SUB gives "periodsub" and PERIOD_LIST gives
 * "periodlist".
 */
package com.tencent.wemeet.sdk.util.constant

/**
 * 视图定义
 */
object ViewDefineConstant {

    const val SCHEME_SCHEDULE_ADD_INVITEE = "wemeet://page/premeeting/schedule/add_invitee"
    const val SCHEME_SCHEDULE_ADD_WEWORK_INVITEE = "wemeet://page/premeeting/scheduleAddWeWorkInvitee"
    const val SCHEME_INVITE = "wemeet://page/premeeting/invite"

    /**
     * 未供外部使用
     */
    internal const val SP_NEED_CALENDAR = "sp_need_calendar"

    enum class ModifyType(val type: String) {
        NORMAL("normal"),
        PERIOD("period"),
        PERIOD_SUB("periodsub")
    }

    enum class ModifyTypePeriodFrom(val type: String) {
        HOME("home"),
        PERIOD_LIST("periodlist")
    }

}

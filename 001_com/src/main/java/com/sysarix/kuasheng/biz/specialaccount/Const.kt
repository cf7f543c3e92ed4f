package com.sysarix.kuasheng.biz.specialaccount

/**
 * Job numbers used to look up the IM user id of fixed special accounts.
 */
object Const {
    // 工作小助手
    val WORK_ASSISTANT = "V60021"

    // 官方账号
    val KYE_ACCOUNT = "V60018"

    // 新闻和通知
    val NEWS_NOTICE = "V60001"

    // 福利
    val WELFARE_INFO = "V60011"

    // 书吧
    val KYE_STYLE = "V60005"

    // 百科
    val KYE_ENCYCLOPEDIA = "V60009"

    // 助手
    val KYE_KS_ASSISTANT = "V60008"
}

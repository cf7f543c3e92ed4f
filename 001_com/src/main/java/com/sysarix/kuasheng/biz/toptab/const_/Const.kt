/*
 * Fixed string IDs for the notify, wiki, file-assistant and work-assistant entries.
 */
package com.sysarix.kuasheng.biz.toptab.const_

object Const {
    // 消息通知
    const val NewsNotifytId = "1001"
    // 精准推送
    const val PreciseNotifyId = "10286"
    // 知识库（wiki）
    const val WikiId = "1007"
    // 文件助手
    const val FileAssistId = "2"
    // 应用-工作助手
    const val WorkAssistId = "1015"
}

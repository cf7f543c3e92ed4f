/*
 * Callback for a change at list position pos; the message ids and color default to zero.
 */
package com.sysarix.kuasheng.biz.work_assistant.interf

interface OnAssistSpecSubsListener {
    fun onChange(
        templateCode: Int,
        operateType: Int,
        status: Int,
        messageId: Long = 0,
        messageTypeId: Long = 0,
        messageTypeColor: Int = 0,
        pos: Int,
    )
}

package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * A message type offered by the work-assistant search (kuasheng.workHelperMessageType.getMessageTypeListV2).
 */
class WorkAssistSearchType {
    var id: Long = 0
    var messageType: String = ""
}

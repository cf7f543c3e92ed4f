package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * Request of kuasheng.workHelperEmployeeMessage.readBatch: marks these messages read.
 */
class ReadBatchRequest {
    var employeeNumber: String? = null
    var messageList: List<MessageBean>? = null
}

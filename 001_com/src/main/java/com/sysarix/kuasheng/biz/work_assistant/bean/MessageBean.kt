package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * One message of a read-batch request: the message and the employee's copy of it.
 */
data class MessageBean(var messageId: Long, var id: Long)

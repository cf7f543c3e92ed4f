package com.sysarix.kuasheng.biz.work_assistant.bean

/**
 * Request of kuasheng.workHelperEmployeeMessage.getBatchReadAndHandle: the read and handled states
 * of these messages for the employee.
 */
class ReadStateRequest {
    var employeeId: String? = null
    var messageIdList: List<Long>? = null
}

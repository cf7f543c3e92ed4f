/*
 * Request model with message status, employee number and a message type ID.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

//AssistGroupReq
open class AssistGroupReq : BaseModel() {
    var messageStatus: Int = 0
    var employeeNumber: String = ""
    var messageTypeId: Long = -1//会话类型ID
}

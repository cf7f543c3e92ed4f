/*
 * Request model with employee number, message type ID and color; both numbers default to -1.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

//AttentionMsgListReq
open class AttentionMsgListReq : BaseModel() {
    var employeeNumber: String =""
    var messageTypeId: Long=-1 //会话类型ID
    var messageTypeColor: Int=-1
}

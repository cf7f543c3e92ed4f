/*
 * Mutable request body on BaseModel whose nullable numeric fields start at zero rather than null.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class TemplateStatusReq : BaseModel() {

    // 工号
    var employeeNumber: String? = null

    var templateCode: Int? = 0

    var operateType: Int? = 0

    var status: Int? = 0

    var messageId: Long? = 0L

    // 模版标签id
    var messageTypeId: Long? = 0L

    var messageTypeColor: Int? = 0

}

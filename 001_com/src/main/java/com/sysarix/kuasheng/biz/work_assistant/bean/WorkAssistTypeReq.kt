/*
 * Request body holding a numeric type and an employee number, neither of which is nullable.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class WorkAssistTypeReq : BaseModel() {

    var type = 0

    var employeeNumber = ""

}

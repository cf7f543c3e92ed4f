/*
 * Request holder for an employee number and an operation type, defaulting to 0.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class TemplateStatusGetReq() : BaseModel() {
  var employeeNumber: String? = null
  var operateType: Int? = 0
}

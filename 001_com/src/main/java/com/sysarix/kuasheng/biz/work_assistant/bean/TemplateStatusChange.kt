/*
 * Mutable record of a template status change, including pos, with numbers defaulting to 0.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class TemplateStatusChange() : BaseModel() {
  var employeeNumber: String? = null
  var templateCode: Int? = 0
  var operateType: Int? = 0
  var status: Int? = 0
  var pos: Int? = 0
}

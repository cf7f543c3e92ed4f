/*
 * Holds a list of TemplateStatus items plus lastId and isLoadMore; the list is null until
 * assigned.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class TemplateStatusGetRes() : BaseModel() {
  var lastId: Int = 0
  var messageTemplateRespVoList: List<TemplateStatus>? = null
  var isLoadMore: Boolean = false
}

/*
 * Wraps a WorkAssistType as an event payload; type starts as null.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

class WorkAssistTypeChangeEvent: BaseModel() {

    var type: WorkAssistType? = null
}

/*
 * Carries a template tag id as an event payload; the no-arg constructor leaves it at 0.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

class WorkAssistDataRefreshEvent() : BaseModel() {

    var messageTypeId = 0L

    constructor(messageTypeId: Long) : this() {
        this.messageTypeId = messageTypeId
    }
}

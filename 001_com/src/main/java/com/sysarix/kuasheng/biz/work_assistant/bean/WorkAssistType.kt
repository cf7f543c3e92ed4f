/*
 * Pairs a template tag id with its label in a Serializable object; the no-arg constructor keeps
 * the field defaults.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import java.io.Serializable

open class WorkAssistType : Serializable {

    // 模版标签id
    var messageTypeId: Long = 0L
    // 模版标签内容
    var messageType: String = ""

    constructor()

    constructor(messageTypeId: Long, messageType: String) {
        this.messageTypeId = messageTypeId
        this.messageType = messageType
    }
}

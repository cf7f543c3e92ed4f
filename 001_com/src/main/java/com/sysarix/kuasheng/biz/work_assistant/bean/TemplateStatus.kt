/*
 * Mutable model of a template: message type id and name, template code, name and URL. It can be
 * filled through the five-argument constructor or by setting properties after the no-arg one.
 */
package com.sysarix.kuasheng.biz.work_assistant.bean

import com.sysarix.kuasheng.common.ui.model.BaseModel

open class TemplateStatus() : BaseModel() {

    constructor(
        messageTypeId: Long, messageType: String, templateCode: Int, templateName: String, templateUrl: String
    ) : this() {
        this.messageTypeId = messageTypeId
        this.messageType = messageType
        this.templateCode = templateCode
        this.templateName = templateName
        this.templateUrl = templateUrl
    }

    /**
     * Numeric ids default to 0 when the no-arg constructor is used.
     */
    var messageTypeId: Long = 0
    var messageType: String? = null
    var templateCode: Int = 0
    var templateName: String? = null
    var templateUrl: String? = null

    /**
     * Copies only the five fields declared here, sharing the same String objects, so a newly added
     * field must be added here too.
     */
    fun copy(): TemplateStatus {
        return TemplateStatus().also {
            it.messageTypeId = this.messageTypeId
            it.messageType = this.messageType
            it.templateCode = this.templateCode
            it.templateName = this.templateName
            it.templateUrl = this.templateUrl
        }
    }

}

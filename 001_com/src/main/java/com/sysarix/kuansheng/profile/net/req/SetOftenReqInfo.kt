package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Body of kuasheng.contact.frequentContact.save/disable: the employees to mark or unmark as
 * frequent contacts.
 */
class SetOftenReqInfo : BaseModel() {
    var employeeNumbers: List<String>? = null
}

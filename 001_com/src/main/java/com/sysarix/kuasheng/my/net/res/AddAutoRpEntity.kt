package com.sysarix.kuasheng.my.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Reply of kuasheng.ksQuickReplyNote.save: the note as stored, carrying the id the server gave it.
 */
class AddAutoRpEntity : BaseModel() {
    var id: Long = -1
    var employeeNumber: String? = null
    var note: String? = null
    var noteType: Int = 0
}

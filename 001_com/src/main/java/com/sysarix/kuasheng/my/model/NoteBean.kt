package com.sysarix.kuasheng.my.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * One quick phrase or auto-reply note, as kuasheng.ksQuickReplyNote returns it in AutoResponseBean.note.
 * Two beans are the same note when their ids match (the text may have been edited on the server).
 */
class NoteBean : BaseModel() {
    var id: Long = 0
    var employeeNumber: String? = null
    var note: String? = null
    var noteType: Int = 0

    /** 0 = the note was deleted on the server. */
    var enabledFlag: Int = 1

    /** Chosen as the auto reply of the current work status (local only). */
    var chosed: Boolean = false

    /** Both adapters register one provider, of view type 0. */
    var itemType: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteBean) return false
        return id == other.id
    }

    override fun hashCode(): Int = id.hashCode()
}

/*
 * Carries a timetag, a maxSize and a nullable list of NoteBean entries; both numbers default to
 * zero.
 */
package com.sysarix.kuasheng.my.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

class AutoResponseBean : BaseModel() {
    var timetag: Long = 0
    var maxSize: Int = 0

    var note: MutableList<NoteBean>? = null

}

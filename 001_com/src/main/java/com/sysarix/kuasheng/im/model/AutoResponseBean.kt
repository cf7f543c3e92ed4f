/*
 * Extends BaseModel with a list of NoteBean entries, a timetag and a maxSize.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.model.BaseModel
import com.sysarix.kuasheng.my.model.NoteBean

class AutoResponseBean : BaseModel(){
    var timetag: Long = 0
    var maxSize: Int= 0
    var note: List<NoteBean>? = null
}

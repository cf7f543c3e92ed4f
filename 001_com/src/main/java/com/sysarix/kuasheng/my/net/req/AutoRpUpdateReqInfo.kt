/*
 * Holds an employee number, note text, an id and two integer flags, with every numeric field
 * defaulting to 0.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AutoRpUpdateReqInfo(
    var employeeNumber: String? = null,
    var id: Long = 0,
    var note: String? = null,
    var noteFlag: Int = 0,
    var noteWorkType:Int=0
) : BaseModel()

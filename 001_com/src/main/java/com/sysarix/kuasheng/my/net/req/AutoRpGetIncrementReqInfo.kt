/*
 * Holds an employee number, a noteType defaulting to 1, and a timetag starting at 0.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AutoRpGetIncrementReqInfo(
    var employeeNumber: String? = null,
    var noteType: Int = 1,
    var timetag: Long = 0
) : BaseModel()

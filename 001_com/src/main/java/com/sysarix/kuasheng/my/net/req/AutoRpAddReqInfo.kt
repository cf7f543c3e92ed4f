/*
 * Holds an employee number and note text, with noteType defaulting to 1.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AutoRpAddReqInfo(
    var employeeNumber: String? = null,
    var noteType: Int = 1,
    var note: String? = null
) : BaseModel()

/*
 * Holds an employee number and a nullable id that defaults to 0.
 */
package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class AutoRpDeleteReqInfo(
    var employeeNumber: String? = null,
    var id: Long? = 0
) : BaseModel()

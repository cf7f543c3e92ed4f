/*
 * Request body carrying an optional employee number, null by default.
 */
package com.sysarix.kuangsheng.biz.medal.mode.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

class EmployeeMedalReq(var employeeNumber: String? = null) : BaseModel()

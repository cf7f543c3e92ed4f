package com.sysarix.kuasheng.my.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 通用的Request
 */
data class CommonReq(
    var employeeNumber: String? = null
) : BaseModel()

package com.torrelia.workcircle.data.net.req

import com.torrelia.workcircle.bean.BaseModel

/**
 * 他人工作圈请求参数
 */
data class GetOtherHomeLineReqInfo(
    var employeeNumber: String? = "",
    var pageNum: Long = 0L,
    var pageSize: Int = 10
) : BaseModel()

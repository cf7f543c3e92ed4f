package com.sysarix.kuasheng.my.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * 奖牌信息
 */
data class EmployeeMedalData(
    var total: Int = 0,
    var medals: MutableList<EmployeeMedalItem>? = null
) : BaseModel()

/*
 * Pairs a numeric employeeId, which defaults to 0, with a nullable secretKey.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class SalaryInfoSubReq(
    var employeeId: Long = 0,
    var secretKey: String? = null
): BaseModel()

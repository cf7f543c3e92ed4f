/*
 * Wraps a SalaryInfoSubReq in a single nullable params field.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class SalaryInfoReq(
    var params: SalaryInfoSubReq? = null
) : BaseModel()

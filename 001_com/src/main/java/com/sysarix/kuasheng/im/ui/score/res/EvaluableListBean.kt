package com.sysarix.kuasheng.im.ui.score.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * One group member in the evaluable list (`kuasheng.ksEmployeeAppraise` group-chat list): who the
 * member is and whether the current user has evaluated them (hasAppraise 1) or not (0).
 */
data class EvaluableListBean(
    var employeeNumber: String? = null,
    var name: String? = null,
    var duty: String? = null,
    var picUrl: String? = null,
    var hasAppraise: Int = 0
) : BaseModel()

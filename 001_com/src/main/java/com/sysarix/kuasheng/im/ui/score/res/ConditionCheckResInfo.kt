/*
 * Result model of four boolean flags from a condition check; all four must be supplied.
 */
package com.sysarix.kuasheng.im.ui.score.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ConditionCheckResInfo(
    var hasAppraise: Boolean,
    var whiteList: Boolean,
    var appraiseWhiteList: Boolean,
    var theSameDepartment: Boolean,
) : BaseModel()

package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 *function:获取评价统计的请求参数
 */
data class ScoreGetAppraiseStaticsReqInfo(
    /**
     *那个用户的数据，传用户的工号
     */
    var employeeNumber: String? = ""
) : BaseModel()

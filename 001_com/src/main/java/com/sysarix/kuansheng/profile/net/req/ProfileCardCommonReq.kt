/*
 * Request model with user id, team id, employee number and openId; only openId defaults to an
 * empty string rather than null.
 */
package com.sysarix.kuansheng.profile.net.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class ProfileCardCommonReq(
    /**
     *用户id
     */
    var imUserId: Long? = null,
    /**
     *团队id
     */
    var teamId: String? = null,
    var employeeNumber: String? = null,
    var openId: String? = ""

) : BaseModel()

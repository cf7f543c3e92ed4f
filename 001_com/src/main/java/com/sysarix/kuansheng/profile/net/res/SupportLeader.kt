/*
 * Four nullable support-leader fields, each defaulting to null, so constructing with no arguments
 * gives an empty record.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class SupportLeader
    constructor(
        var supportLeaderName: String? = null,
        var supportLeaderEmployeeNumber: String? = null,
        var supportLeaderEmployeeOpenId: String? = null,
        var supportLeaderEmployeeImUserId: Long? = null
    ) : BaseModel()

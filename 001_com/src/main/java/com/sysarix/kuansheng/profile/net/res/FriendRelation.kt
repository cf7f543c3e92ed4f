/*
 * Holds one friend relation: three identity strings, four integer codes and an exempt flag.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class FriendRelation(
    var employeeNumber: String? = null,
    var openid: String? = null,
    var employeeName: String? = null,
    var friendType: Int? = -1,
    var validPeriod: Int? = -1,
    var applyState: Int? = -1,
    var vip: Int? = -1,
    var exemptFlag: Boolean = false,
) : BaseModel()

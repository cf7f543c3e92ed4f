/*
 * Has the same fields as FriendRelation plus imUserId; FriendInfo nests this variant.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class FriendRelation1(
    var employeeNumber: String? = null,
    var openid: String? = null,
    var employeeName: String? = null,
    var friendType: Int? = -1,
    var validPeriod: Int? = -1,
    var applyState: Int? = -1,
    var vip: Int? = -1,
    var exemptFlag: Boolean = false,
    var imUserId: Long? = 0L,
) : BaseModel()

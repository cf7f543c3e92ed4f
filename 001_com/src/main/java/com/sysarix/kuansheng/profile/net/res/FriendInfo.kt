/*
 * Pairs a VIP flag with a nested FriendRelation1 that defaults to null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class FriendInfo(
    var vipFriend: Boolean? = false,
    var friendRelation: FriendRelation1? = null
) : BaseModel()

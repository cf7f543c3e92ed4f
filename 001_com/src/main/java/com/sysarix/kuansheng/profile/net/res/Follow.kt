/*
 * Carries one nullable follower flag that defaults to false, not null.
 */
package com.sysarix.kuansheng.profile.net.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class Follow(
    var isFollower: Boolean? = false,
) : BaseModel()

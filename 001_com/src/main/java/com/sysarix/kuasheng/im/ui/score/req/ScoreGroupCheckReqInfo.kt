package com.sysarix.kuasheng.im.ui.score.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Request body of the group-chat evaluation check; names the group.
 */
data class ScoreGroupCheckReqInfo(
    var groupId: Long? = null
) : BaseModel()

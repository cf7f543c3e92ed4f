/*
 * Request model holding an optional group id, null unless set.
 */
package com.sysarix.kuasheng.im.ui.score.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class EvaluableListRequest(
    var groupId: Long? = null
) : BaseModel()

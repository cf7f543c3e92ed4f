package com.sysarix.kuasheng.im.ui.score.req

import com.sysarix.kuasheng.common.ui.model.BaseModel

/**
 * Request body that saves an evaluation: the evaluated person's (encrypted) number, the star
 * score, the group it was given in (when given from a group) and the ticked labels.
 */
class ScoreSaveReqInfo(
    var scorePersonId: String?,
    var score: Int,
    var groupId: Long?,
    var scoreLabel: List<String>?
) : BaseModel() {
    /** An evaluation given outside a group. */
    constructor(score: Int, scorePersonId: String?, scoreLabel: List<String>?) :
            this(scorePersonId, score, null, scoreLabel)
}

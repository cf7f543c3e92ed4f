/*
 * Event pairing a session id with which kind of score message to show for it.
 */
package com.sysarix.kuasheng.im.ui.score.res

import com.sysarix.kuasheng.common.ui.model.BaseModel

class ScoreMsgShowEvent : BaseModel {

    var sessionId: Long = 0
    /**
     * Not a Boolean despite its name: it holds one of none, msg or notice.
     */
    var isShow: ScoreMsgShowType

    constructor(sessionId: Long, isShow: ScoreMsgShowType) {
        this.sessionId = sessionId
        this.isShow = isShow
    }
}

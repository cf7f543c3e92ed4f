/*
 * Mutable draft record keyed by session id and type, holding text, an extension string and a time.
 */
package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.common.ui.model.BaseModel

data class DraftBean(
    var sessionId:Long = 0,
    var sessionType:Int = 0,
    var draftContent: String? = null,
    var extension:String? = null,
    var time:Long = 0
): BaseModel()

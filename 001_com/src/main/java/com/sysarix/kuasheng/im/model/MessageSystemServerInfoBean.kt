/*
 * Middle layer of the nesting: a notice type code plus an optional business payload.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class MessageSystemServerInfoBean(
    var noticeType: Int,
    var data: MessageSystemServerInfoBizBean?,
) : Serializable

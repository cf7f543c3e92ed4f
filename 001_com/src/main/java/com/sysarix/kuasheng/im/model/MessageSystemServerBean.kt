/*
 * Serializable outer wrapper that pairs an integer type with an optional nested notice payload.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class MessageSystemServerBean(
    var type: Int,
    var data: MessageSystemServerInfoBean?,
) : Serializable

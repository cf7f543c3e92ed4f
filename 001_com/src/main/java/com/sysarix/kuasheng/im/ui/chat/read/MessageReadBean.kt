/*
 * Describes one read message by business type, id and an untyped parameter.
 */
package com.sysarix.kuasheng.im.ui.chat.read

data class MessageReadBean(
    val businessType: Int,
    val businessId: String,
    val businessParam: Any
)

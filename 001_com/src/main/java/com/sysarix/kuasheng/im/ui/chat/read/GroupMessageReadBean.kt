/*
 * Groups message read entries under a single from value.
 */
package com.sysarix.kuasheng.im.ui.chat.read

data class GroupMessageReadBean(
    val from: String,
    val msgList: MutableList<MessageReadBean>
)

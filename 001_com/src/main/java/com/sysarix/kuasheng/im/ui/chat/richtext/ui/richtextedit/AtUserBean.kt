/*
 * Pairs an openId with a display name for one mentioned user.
 */
package com.sysarix.kuasheng.im.ui.chat.richtext.ui.richtextedit

data class AtUserBean(
    val openId: String,
    val userName: String
)

/*
 * Innermost notice content, with nullable title, text, icon and an untyped action value.
 */
package com.sysarix.kuasheng.im.model

import java.io.Serializable

data class MessageSystemServerInfoBizBean(
    var title: String?,
    var content: String?,
    var icon: String?,
    var action: Any?
) : Serializable

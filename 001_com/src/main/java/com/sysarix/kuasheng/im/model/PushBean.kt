package com.sysarix.kuasheng.im.model

/**
 * Push payload sent with a message (as JSON in the message's pushContent): the notification title
 * (sender or group name), its text and the icon (sender or group avatar).
 */
data class PushBean(
    var title: String?,
    var content: String?,
    var icon: String?
)

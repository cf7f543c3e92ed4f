package com.sysarix.kuasheng.im.model

/***
 * 聊天记录消息转发
 */
data class ForwardMessageLabelBean(
    var isForward: Boolean = true
) : MessageLabelBean()

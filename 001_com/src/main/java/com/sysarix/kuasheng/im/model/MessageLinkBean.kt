package com.sysarix.kuasheng.im.model

import java.io.Serializable

/**
 * 聊天消息中嵌入h5链接类型的消息
 */
data class MessageLinkBean(var type: Int, var data: MessageLinkInfoBean?) : Serializable

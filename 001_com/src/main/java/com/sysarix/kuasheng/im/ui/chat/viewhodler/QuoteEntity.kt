/*
 * Identifies a quoted message by type, sender and message id; when msgType is 9, content returns
 * the map's "rich_text" entry rather than the stored value.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import com.google.gson.internal.LinkedTreeMap

/**
 * 消息引用实体
 */
data class QuoteEntity(
    //消息类型
    val msgType: Int,
    //发送人id
    val sendId: Long,
    //消息ID
    val messageId: Long
) {
    /**
     * 消息内容 【根据不同消息类型返回不同消息内容】
     */
    var content: Any? = null
        get() = if (msgType == 9) (field as LinkedTreeMap<String, String>)["rich_text"] else field
        private set
}

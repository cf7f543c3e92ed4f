package com.sysarix.kuasheng.im.ui.collect.mode

import com.sysarix.kuasheng.common.ui.model.BaseModel

//消息体
class CollectModeContent : BaseModel() {
    /**
     * msgId is nullable while the other numeric fields default to 0.
     */
    var msgTime: Long = 0
    var msgId: Long? = null//消息ID
    var sender: Long = 0//发送人ID 即用户ID
    var sessionId: Long = 0 //会话ID
    var sessionType: Int = 0//会话类型
    var msgType: Int = 0//消息类型
    var msgContent: String? = null//消息内容
}

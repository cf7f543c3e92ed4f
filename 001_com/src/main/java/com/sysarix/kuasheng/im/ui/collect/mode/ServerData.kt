package com.sysarix.kuasheng.im.ui.collect.mode

import com.sysarix.kuasheng.common.ui.model.BaseModel

class ServerData : BaseModel() {
    var labelType: Int? = 0 //起气泡标签 0.无  1.置顶 2.搜索 3.匹配 4.推荐
    var messageTag: Int? = 0  //队列消息标签 0.无  1.转账  2.红包，3.戳一戳  4.私人名片  5.群名片  6.礼物
    /**
     * Fields are nullable with 0 defaults, so null must be read the same as 0.
     */
    var isRichText: Int? = 0  //是否为富文本 1.是  0.否  null为否
}

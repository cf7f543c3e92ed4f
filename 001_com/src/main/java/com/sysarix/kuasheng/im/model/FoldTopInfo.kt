package com.sysarix.kuasheng.im.model

import com.sysarix.kuasheng.func.imsdk.model.ImConversation

/**
 * 置顶略缩信息数据
 */
data class FoldTopInfo(
    //顶部总数
    var topCount: Int = 0,
    //可折叠条数
    var canFoldCount: Int = 0,
    //可折叠条目
    var canFoldPositionList: MutableList<Int> = mutableListOf(),
    //折叠条数据
    var foldTopItem: ImConversation = ImConversation(FoldTopConversation())
)

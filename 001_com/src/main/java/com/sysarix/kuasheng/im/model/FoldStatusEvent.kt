package com.sysarix.kuasheng.im.model

/**
 * 折叠 展开 事件
 */
data class FoldStatusEvent(
    /**
     * 折叠状态
     * isFoldStatus 折叠状态
     * no FoldStatus： 展开状态
     */
    val foldStatus: Boolean
)

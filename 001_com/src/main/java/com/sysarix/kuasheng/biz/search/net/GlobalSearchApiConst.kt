/*
 * Lists the method names that select a backend operation through the shared REST endpoint's method
 * header.
 */
package com.sysarix.kuasheng.biz.search.net

/**
 * Values are compile-time constants, inlined at each use site.
 */
object GlobalSearchApiConst {
    // 全局搜索聚合接口
    const val aggregateSearch = "kuasheng.search.ksGlobalSearch.aggregateSearch"

    // 搜索历史记录修改
    const val ksSearchRecordChange = "kuasheng.search.ksSearchRecordNew.change"

    // 搜索历史记录列表
    const val ksSearchRecordList = "kuasheng.search.ksSearchRecordNew.list"

    // 搜索聊天消息会话
    const val searchMsgSession = "kuasheng.search.ksChatMsg.searchImMsgSession"
}

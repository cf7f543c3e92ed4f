/*
 * Codes for search history records: what a result click does, click types, history types and data
 * types. Util converts history types 1 to 4 and click types 0, 1, 2 and -123 into each other.
 */
package com.sysarix.kuasheng.biz.search.history

/**
 * Describe:搜索记录
 */
object SearchHistoryConst {
    //=========置顶搜索历史相关==========
    //type:1.用来标识联系人记录；2.用来标识群聊记录；4.标识聊天记录
    //value:关联type字段，联系人对应accid；群聊历史记录是teamid；聊天记录用来存聊天记录ID
    //=========置顶搜索历史相关==========
    //跳转至聊天界面(点击结果进聊天)
    const val CLICK_ACTION_TYPE_ENTER_CHAT = 0
    //点击结果后仅返回列表
    const val CLICK_ACTION_TYPE_BACK_RESULT = 1

    //p2p
    const val CLICK_TYPE_P2P = 0
    const val CLICK_TYPE_TEAM_INCLUDE = 1
    const val CLICK_TYPE_TEAM_EXCLUDE = 2
    /**
     * Negative, so it cannot collide with the other click types.
     */
    const val CLICK_TYPE_CHAT_RECORD = -123


    //搜索历史type
    const val P2P = 1
    const val TEAM = 2
    const val TEAM_CORP = 3
    const val CHAT_HISTORY = 4

    /**
     * Data types are numbered separately from both history types and click types.
     */
    const val DATA_TYPE_DEFAULT = 1
    const val DATA_TYPE_P2P = 2
    const val DATA_TYPE_NORMAL_TEAM = 3
    const val DATA_TYPE_CHAT = 4
    const val DATA_TYPE_TEAM = 5
    const val DATA_TYPE_CORP_TEAM = 6
    const val DATA_TYPE_FORWARD = 7
}

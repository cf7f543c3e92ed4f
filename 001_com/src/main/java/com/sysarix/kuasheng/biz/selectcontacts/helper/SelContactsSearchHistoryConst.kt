/*
 * Holds the integer codes used by the contact search history. They cover what a click should do,
 * which kind of item was clicked, each entry's data type and the forward target kinds.
 */
package com.sysarix.kuasheng.biz.selectcontacts.helper

object SelContactsSearchHistoryConst {
    /**跳转到p2p聊天页或群聊页*/
    const val CLICK_ACTION_TYPE_ENTER_CHAT = 0
    /**返回搜索结果*/
    const val CLICK_ACTION_TYPE_BACK_RESULT = 1
    /**点击p2p类型的数据*/
    const val CLICK_TYPE_P2P = 0
    /**点击team类型且type为1的数据*/
    const val CLICK_TYPE_TEAM_INCLUDE = 1
    /**点击team类型且type不为1的数据*/
    const val CLICK_TYPE_TEAM_EXCLUDE = 2
    /**
     * The DATA_TYPE_ codes run from 1 to 7 as their own set, so a number equal to a code in
     * another group means something different.
     */
    const val DATA_TYPE_DEFAULT = 1
    const val DATA_TYPE_P2P = 2
    const val DATA_TYPE_NORMAL_TEAM = 3
    const val DATA_TYPE_CHAT = 4
    const val DATA_TYPE_TEAM = 5
    const val DATA_TYPE_CORP_TEAM = 6
    const val DATA_TYPE_FORWARD = 7
    /**作为转发类型时的p2p*/
    const val P2P = 1
    /**作为转发类型时的team*/
    const val TEAM = 2
    /**作为转发类型时的team_corp*/
    const val TEAM_CORP = 3
    /**聊天历史*/
    const val CHAT_HISTORY = 4

}

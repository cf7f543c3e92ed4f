/*
 * Integer codes for the conversation list a screen shows, each a list kind or filter, with
 * predicates that test a passed fromType against them.
 */
package com.sysarix.kuasheng.im.ui.conversation

object ConversationConst {
    const val CONVERSATION_MAIN = 0 // 普通会话
    const val CONVERSATION_DEAL_LATER = 1 // 稍后处理
    const val CONVERSATION_AT = 2 // 有人@我
    const val SPECIAL_ATTENTION = 3 // 特别关注
    const val GROUP_ASSISTANT = 4 // 群助手
    const val TEAM_AT_ME_FILTER = 5 // 仅看提到我
    const val TEAM_FILTER_AT = 6 // 仅看提到我|全体
    const val FILTER_ONLY_VIEW_USER = 7 // 仅看自己的会话
    const val FOLD_TOP = 8 // 标记置顶(置顶折叠)

    fun isMain(fromType: Int): Boolean {
        return fromType == CONVERSATION_MAIN
    }

    fun isSpecialUser(fromType: Int): Boolean {
        // Compares against the literal 3, which is the value of SPECIAL_ATTENTION.
        return fromType == 3
    }

    fun isFilterAtMe(fromType: Int): Boolean {
        return fromType == TEAM_AT_ME_FILTER
    }

    fun isFilterAt(fromType: Int): Boolean {
        // True for both 5 and 6, so a fromType of 5 passes this check and isFilterAtMe alike.
        return fromType == TEAM_FILTER_AT || fromType == TEAM_AT_ME_FILTER
    }

    fun isOnlyViewUser(fromType: Int): Boolean {
        return fromType == FILTER_ONLY_VIEW_USER
    }
}

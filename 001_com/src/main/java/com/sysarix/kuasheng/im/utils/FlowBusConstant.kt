/*
 * Collects string constants, mostly for UI refresh and group events, plus one key, EXTRA_DATA, for
 * extra parameters. As const vals in a companion object they are compile-time constants, used as
 * FlowBusConstant.NAME without an instance.
 */
package com.sysarix.kuasheng.im.utils

/**
 * The class has no members of its own; all values are in its companion object.
 */
class FlowBusConstant {

    /**
     * Each value here is distinct, so a new key needs a value not already used. The value, not the
     * constant's name, is what is passed, e.g. TRANSFORM_OWNER carries transform_member.
     */
    companion object {
        // 刷新会话列表
        const val REFRESH_CONVERSATION: String = "refresh_conversation"

        // 刷新点对点已读未读
        const val READ_COUNT: String = "refresh_read_count"

        //等待处理数
        const val CONVERSATION_DEAL_LATER_COUNT: String = "conversation_deal_late_count"
        // 等待处理
        const val CONVERSATION_DEAL_LATER: String = "conversation_deal_later"

        /**
         * Unlike most keys here, TYPING has no comment; its value is the bare word typing.
         */
        const val TYPING: String = "typing"


        // 一键清理消息
        const val CLEAR_HISTORY_MESSAGE = "clear_history_message"

        // 会话进入聊天
        const val SESSION_INTO_CHAT = "session_into_chat"

        // 全局搜索 (由全局搜索发起)
        const val SEARCH_KEYWORD = "search_keyword"


        // 转移群主
        const val TRANSFORM_OWNER = "transform_member"

        // 移除群成员 刷新ui
        const val REMOVE_MEMBER = "remove_member"

        // 退出群聊
        const val QUIT_GROUP = "quit_group"

        // 批转消息
        const val FORWARD_MESSAGES = "forward_messages"

        // 转发完成 回到界面刷新数据
        const val FORWARD_MESSAGE_OVER = "forward_message_over"

        // at已读未读状态更新
        const val FILTER_AT_QUOTE = "FILTER_AT_QUOTE"

        // 收藏 刷新信息
        const val COLLECT_CHANGE = "collect_change"


        /** 刷新群黑名单，群成员列表 */
        const val REFRESH_BLACK_MEMBER = "refresh_black_member"

        /** 销毁群@成员列表Fragment */
        const val DISMISS_AT_PANEL = "dismiss_at_panel"

        /** 发布群公告 */
        const val ISSUE_ANNOUNCEMENT = "issue_announcement"

        /** 刷新群公告列表 */
        const val UPDATE_ANNOUNCEMENT_LIST = "update_announcement_list"

        /** 群销毁 */
        const val DISMISS_CORP_GROUP = "dismiss_corp_group"

        /** 账号注销 */
        const val DISMISS_USER = "dismiss_user"

        // 点击富文本发送按钮
        const val RICH_TEXT_ON_SEND = "Rich_text_on_send"

        /**
         *  Flow Bus 额外参数
         */
        const val EXTRA_DATA = "extra_data"

        /** 自定义QUICK广播 */
        const val CLICK_POPUP_QUICK: String = "click_popup_quick"
    }
}

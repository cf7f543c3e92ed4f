package com.tencent.wemeet.module.chat.view

import android.content.Context
import android.util.AttributeSet

/**
 * The member picker of the chat panel (UserListChattingFragment): picks whom a chat message goes
 * to, where PrivateChatSelectMemberView picks for the bullet chat.
 */
class PrivateChatSelectMemberViewForChat(context: Context, attrs: AttributeSet) :
    PrivateChatSelectMemberView(context, attrs) {
    override val actionType = ACTION_TYPE_IM_CHAT
}

/*
 * Declares one callback that receives a conversation unread count, which may be null.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kuasheng.func.imsdk.model.ImConvUnreadCount

interface UnreadObserver {
    fun onUnreadCountChanged(unreadCount: ImConvUnreadCount?)
}

/*
 * Declares the four callbacks ConversationObservable invokes: list changes, deal-later size,
 * fold-top visibility and group assistant list changes.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kuasheng.func.imsdk.model.ImConversation

interface ConversationObserver {
    fun onConversationListChanged(list: List<ImConversation>?)
    fun onDealLaterSizeChanged(size: Int?)
    fun onFoldTopVisibilityChange(visibility: Boolean)
    fun onGroupAssistantChange(groupAssistantList: List<ImConversation>)
}

/*
 * Fans conversation events out to registered ConversationObserver instances: each notify method
 * calls the matching callback on every observer in registration order.
 */
package com.sysarix.kuasheng.im.ui.conversation.core

import com.sysarix.kuasheng.func.imsdk.model.ImConversation

class ConversationObservable {
    /**
     * Because this is a list, an observer registered twice is notified twice, and each remove call
     * drops only one entry.
     */
    private val observers = mutableListOf<ConversationObserver>()

    fun registerObserver(observer: ConversationObserver?, register: Boolean) {
        // A null observer is ignored for both registering and unregistering.
        if (observer == null) return
        if (register) {
            observers.add(observer)
        }else {
            observers.remove(observer)
        }
    }

    fun notifyConversationListChanged(list: List<ImConversation>?) {
        observers.forEach { it.onConversationListChanged(list) }
    }

    fun notifyDealLaterSizeChanged(size: Int?) {
        observers.forEach { it.onDealLaterSizeChanged(size) }
    }

    fun notifyFoldTopVisibilityChanged(visibility: Boolean) {
        observers.forEach { it.onFoldTopVisibilityChange(visibility) }
    }

    fun notifyGroupAssistantChange(groupAssistantList: List<ImConversation>) {
        observers.forEach { it.onGroupAssistantChange(groupAssistantList) }
    }
}

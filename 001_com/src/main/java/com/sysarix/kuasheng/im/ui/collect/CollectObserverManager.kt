/*
 * Keeps one optional observer per collect type (all, image, file, link, chat record) for list-sync
 * events and a second set for delete events, shared app-wide through this singleton. Screens
 * register by type with the setter methods, and any code then calls one of the broadcast methods
 * to push an event to every registered observer at once. Delivery is a direct onChanged call on
 * the caller's thread, so observers run before the broadcast returns. Only one observer per type
 * can be held at a time.
 */
package com.sysarix.kuasheng.im.ui.collect

import androidx.lifecycle.Observer

import com.sysarix.kuasheng.im.ui.collect.event.CollectDataDelEvent
import com.sysarix.kuasheng.im.ui.collect.event.CollectListSynEvent

object CollectObserverManager {
    /**
     * List-sync slots, one per collect type; null means nothing is registered for that type.
     */
    private var collectAllListSynEventObserver: Observer<CollectListSynEvent>? = null
    private var collectPicListSynEventObserver: Observer<CollectListSynEvent>? = null
    private var collectFileListSynEventObserver: Observer<CollectListSynEvent>? = null
    private var collectLinkListSynEventObserver: Observer<CollectListSynEvent>? = null
    private var collectChatListSynEventObserver: Observer<CollectListSynEvent>? = null

    /**
     * Delete-sync slots, kept apart from the list-sync slots so the two kinds of event are
     * registered separately.
     */
    private var collectAllDelSynEventObserver: Observer<CollectDataDelEvent>? = null
    private var collectPicDelSynEventObserver: Observer<CollectDataDelEvent>? = null
    private var collectFileDelSynEventObserver: Observer<CollectDataDelEvent>? = null
    private var collectLinkDelSynEventObserver: Observer<CollectDataDelEvent>? = null
    private var collectChatDelSynEventObserver: Observer<CollectDataDelEvent>? = null


    /**
     * Sends the event to each list-sync slot in the fixed order all, image, file, link, chat
     * record, skipping empty slots; the same event object reaches every observer.
     */
    fun setCollectListSynObserverEvent(event: CollectListSynEvent) {
        collectAllListSynEventObserver?.onChanged(event)
        collectPicListSynEventObserver?.onChanged(event)
        collectFileListSynEventObserver?.onChanged(event)
        collectLinkListSynEventObserver?.onChanged(event)
        collectChatListSynEventObserver?.onChanged(event)
    }

    /**
     * Stores the observer in the slot for collectType, replacing whatever was there; passing null
     * clears the slot, and a type outside 0 to 4 changes nothing.
     */
    fun setCollectListSynObserver(
        collectType: Int,
        collectListSynEventObserver: Observer<CollectListSynEvent>?
    ) {
        when (collectType) {
            CollectConstants.COLLECT_TYPE_ALL -> {
                this.collectAllListSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_IMAGE -> {
                this.collectPicListSynEventObserver = collectListSynEventObserver
            }

            CollectConstants.COLLECT_TYPE_FILE -> {
                this.collectFileListSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_LINK -> {
                this.collectLinkListSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_CHAT_RECORD -> {
                this.collectChatListSynEventObserver = collectListSynEventObserver
            }
        }
    }


    /**
     * Delete broadcast; works like the list-sync broadcast but over the delete slots.
     */
    fun setCollectDelSynObserverEvent(event: CollectDataDelEvent) {
        collectAllDelSynEventObserver?.onChanged(event)
        collectPicDelSynEventObserver?.onChanged(event)
        collectFileDelSynEventObserver?.onChanged(event)
        collectLinkDelSynEventObserver?.onChanged(event)
        collectChatDelSynEventObserver?.onChanged(event)
    }

    /**
     * Registers or clears the delete observer for one collect type, under the same replace, null
     * and unknown-type rules as the list-sync setter.
     */
    fun setCollectDelSynObserver(
        collectType: Int,
        collectListSynEventObserver: Observer<CollectDataDelEvent>?
    ) {
        when (collectType) {
            CollectConstants.COLLECT_TYPE_ALL -> {
                this.collectAllDelSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_IMAGE -> {
                this.collectPicDelSynEventObserver = collectListSynEventObserver
            }

            CollectConstants.COLLECT_TYPE_FILE -> {
                this.collectFileDelSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_LINK -> {
                this.collectLinkDelSynEventObserver = collectListSynEventObserver
            }
            CollectConstants.COLLECT_TYPE_CHAT_RECORD -> {
                this.collectChatDelSynEventObserver = collectListSynEventObserver
            }
        }
    }
}

package com.sysarix.kuasheng.im.ui.chat

import com.sysarix.kimlib.sdk.models.Message

/**
 * Switches the fragment to anchor mode on the first found message.
 */
class UrgeReadLookNowSwitchAction(
    private val fragment: MessageFragment,
    private val findMsgs: List<Message>
) : () -> Unit {
    /**
     * Callers must pass a non-empty list; an empty one throws on index zero, and only the first
     * message is used.
     */
    override fun invoke() {
        fragment.switchAnchorMode(findMsgs[0])
    }
}

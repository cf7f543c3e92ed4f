/*
 * Renders a centred notification row for a shake message, with text that depends on whether the
 * current user received it or sent it.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemNotificationBinding

class ShakeMessageProvider : BaseMsgViewHolder() {

    override fun isMiddleItem(): Boolean = true

    /**
     * View type 102, which itemViewType returns to the adapter to route shake rows here.
     */
    private val mItemViewType = 102

    override fun bindContentView() {
        val itemBinding = MessageItemNotificationBinding.bind(
            baseViewHolder.getView(R.id.notification_container)
        )
        // Received shakes show the "from other" string; sent ones show the string for shaking the
        // other party.
        if (this.isReceivedMessage) {
            itemBinding.messageItemNotificationLabel.text =
                context.getString(R.string.shake_from_other)
        } else {
            itemBinding.messageItemNotificationLabel.text =
                context.getString(R.string.shake_other)
        }
    }

    override fun contentResId() = R.layout.message_item_notification

    override val itemViewType: Int get() {
        return mItemViewType
    }

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
    }

    companion object {
        private const val TAG = "TipMessageProvider"
    }
}

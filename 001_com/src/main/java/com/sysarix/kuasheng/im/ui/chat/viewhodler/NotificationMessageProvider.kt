/*
 * Renders a notification message as a single label whose text comes from
 * NotificationMessageUtil.getMsg applied to the message content. LinkMovementMethod is set on the
 * label so that clickable spans in that text respond to taps. The overrides mark the row as a
 * middle item that cannot be selected and hide its timestamp.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.text.method.LinkMovementMethod
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemNotificationBinding
import com.sysarix.kuasheng.im.utils.NotificationMessageUtil

/**
 * 描述: 通知消息
 */
class NotificationMessageProvider : BaseMsgViewHolder() {

    /**
     * Constant flags that the overrides below return unchanged for every message.
     */
    private val isMiddleItem = true
    private val isNotSelect: Boolean = true
    private val mItemViewType: Int = 5

    companion object {
        private const val TAG = "NotificationMessageProvider"
    }

    override fun bindContentView() {
        val binding: MessageItemNotificationBinding = MessageItemNotificationBinding.bind(baseViewHolder.getView(R.id.notification_container))
        binding.messageItemNotificationLabel.isClickable = true
        // Without this movement method, clickable spans in the text would not respond to taps.
        binding.messageItemNotificationLabel.movementMethod = LinkMovementMethod.getInstance()

        binding.messageItemNotificationLabel.text = NotificationMessageUtil.getMsg(msgInfo.content)
    }

    override fun contentResId(): Int = R.layout.message_item_notification

    override fun isMiddleItem(): Boolean = isMiddleItem
    override fun isNotSelect(): Boolean = isNotSelect
    override val itemViewType: Int get() = mItemViewType

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {

    }

    override fun needShowTime(): Boolean = false


}

/*
 * Supplies DiffUtil with identity and content rules for ImConversation rows in a list.
 */
package com.sysarix.kuasheng.im.ui.conversation

import androidx.recyclerview.widget.DiffUtil

import com.sysarix.kuasheng.func.imsdk.model.ImConversation

class ConversationDiffCallback : DiffUtil.ItemCallback<ImConversation>() {
    override fun areItemsTheSame(oldItem: ImConversation, newItem: ImConversation): Boolean {
        // Identity needs both fields to match, so equal sessionIds with different sessionTypes
        // count as separate rows.
        return oldItem.sessionId == newItem.sessionId && oldItem.sessionType == newItem.sessionType
    }

    override fun areContentsTheSame(oldItem: ImConversation, newItem: ImConversation): Boolean {
        // Only these two fields are compared, so a change to any other field alone dispatches no
        // change for the row.
        return oldItem.unreadCount == newItem.unreadCount && oldItem.sendTime == newItem.sendTime
    }
}

/*
 * Callbacks from BaseConversationViewHolder height animations: start, end, and each frame's height
 * in pixels.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

interface FoldItemAnimatorListener {
    fun onAnimatorStart(viewHolder: BaseConversationViewHolder)
    fun onAnimatorEnd(viewHolder: BaseConversationViewHolder)
    fun onHeightChange(height: Int)
}

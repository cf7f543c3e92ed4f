/*
 * Base provider for conversation rows that sets each row's height from the fold state of
 * ConversationAdapter before subclasses bind content. A row is foldable only when its holder is a
 * BaseConversationViewHolder whose item view has a non-null Boolean tag under can_fold_flag. While
 * the adapter is folded, foldable rows shrink to height 0. On unfolding with isFoldAnim set, they
 * start at 0 and animate to defaultItemHeight.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.conversation.ConversationAdapter

abstract class BaseCommonConversationProvider : BaseItemProvider<ImConversation>() {

    override fun convert(viewHolder: BaseViewHolder, item: ImConversation) {
        //如果holder 有fold 标识 并且控制了折叠状态打开,触发下item 的显现动画,直接返回.其他判断就无需处理直接返回
        if (getAdapter() !is ConversationAdapter) {
            return
        }
        val adapter = getAdapter() as ConversationAdapter
        val canFold = if (viewHolder is BaseConversationViewHolder) {
            if (viewHolder.getItemView().getTag(R.id.can_fold_flag) != null) {
                viewHolder.getItemView().getTag(R.id.can_fold_flag) as Boolean
            } else {
                false
            }
        } else {
            false
        }
        if (canFold && adapter.isFoldStatus) {
            updateItemViewHeight(viewHolder, 0)
        } else if (canFold && !adapter.isFoldStatus && adapter.isFoldAnim) {
            //由隐藏到显示 增加动画
            KyLog.i(
                "BaseCommonConversationProvider",
                "update item height 0, adapter.isFoldStatus: ${adapter.isFoldStatus}, ${adapter.isFoldAnim}, position: ${viewHolder.adapterPosition}, sessionId: ${item?.sessionId}"
            )
            // The row is pinned at 0 first and the animation is posted to run later, so it grows
            // from 0. The cast holds because canFold is true only for BaseConversationViewHolder.
            updateItemViewHeight(viewHolder, 0)
            viewHolder.itemView.post {
                (viewHolder as BaseConversationViewHolder).animateHeightChange(adapter.defaultItemHeight)
            }
        } else if (adapter.defaultItemHeight != 0) {
            // This resets rows that are not folding to defaultItemHeight, once that height is
            // known.
            updateItemViewHeight(viewHolder, adapter.defaultItemHeight)
        } else {
            KyLog.i("BaseCommonConversationProvider", "convert ${item?.sessionId}")
        }
    }

    private fun updateItemViewHeight(viewHolder: BaseViewHolder, height: Int) {
        val layoutParams = viewHolder.itemView.layoutParams
        layoutParams.height = height
        viewHolder.itemView.layoutParams = layoutParams
    }
}

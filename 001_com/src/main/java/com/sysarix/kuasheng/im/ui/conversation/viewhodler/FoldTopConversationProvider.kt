/*
 * Provider for the fold-top header row, view type 11. While the adapter is folded, it shows a
 * count of foldable pinned chats with a down arrow. When unfolded, it shows a collapse label with
 * an up arrow. It does not call super.convert, and its holder is a plain BaseViewHolder, so the
 * base fold-height rules never apply to this header.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.conversation.ConversationAdapter
import com.sysarix.kuasheng.im.ui.conversation.core.ConversationManager

class FoldTopConversationProvider : BaseCommonConversationProvider() {
    private var mIVRightArrow: ImageView? = null
    private var mTVContent: TextView? = null
    override val layoutId: Int
        get() = R.layout.conversation_list_item_fold_top

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FoldTopViewHolder(parent.getItemView(layoutId))
    }


    override fun convert(viewHolder: BaseViewHolder, item: ImConversation) {
        viewHolder.itemView.visible()
        mTVContent = viewHolder.getView(R.id.tv_fold_content)
        mIVRightArrow = viewHolder.getView(R.id.iv_right_arrow)
        // Outside ConversationAdapter, the text and arrow are left as inflated.
        if (getAdapter() !is ConversationAdapter) {
            return
        }
        if ((getAdapter() as ConversationAdapter).isFoldStatus) {
            // The count comes from ConversationManager.foldTopInfo.canFoldCount; for example, 3
            // gives "3个置顶聊天".
            mTVContent?.text = ConversationManager.foldTopInfo.canFoldCount.toString() + "个置顶聊天"
            mIVRightArrow?.setImageResource(R.mipmap.fold_top_right_arrow_down)

        } else {
            mTVContent?.text = "折叠置顶聊天"
            mIVRightArrow?.setImageResource(R.mipmap.fold_top_right_arrow_up)
        }
    }

    override val itemViewType: Int
        get() = 11

    companion object {
        const val TAG: String = "UnKnownConversationProvider"
    }
}

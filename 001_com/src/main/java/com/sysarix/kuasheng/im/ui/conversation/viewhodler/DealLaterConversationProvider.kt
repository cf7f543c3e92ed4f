/*
 * Provider for the deal-later row, view type 12. It runs the base fold-height logic, then fills
 * the row with a fixed title, the conversation's localContent, a fixed icon and a fixed
 * background. Its holders are DealLaterViewHolder, which is a BaseConversationViewHolder, so these
 * rows can take part in the fold animation.
 */
package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R

class DealLaterConversationProvider : BaseCommonConversationProvider() {
    private var tvName: TextView? = null
    private var tvContent: TextView? = null
    private var ivHead: MaskImageView? = null
    private var container: ViewGroup? = null

    override val layoutId: Int
        get() = R.layout.conversation_list_item_deal_later

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return DealLaterViewHolder(parent.getItemView(layoutId))
    }

    override fun convert(viewHolder: BaseViewHolder, item: ImConversation) {
        // super.convert runs first so the row height is settled before content is bound.
        super.convert(viewHolder, item)
        // These fields are reassigned on every convert and point at the views of the holder bound
        // most recently.
        tvName = viewHolder.getView(R.id.tv_name)
        tvContent = viewHolder.getView(R.id.tv_content)
        ivHead = viewHolder.getView(R.id.iv_head)
        container = viewHolder.getView(R.id.container)
        container?.setBackgroundResource(R.drawable.selector_top_session_item)

        tvName?.setText("稍后处理")

        tvContent?.setText(item?.localContent)
        ivHead?.setImageResource(R.mipmap.icon_deal_later)
    }

    override val itemViewType: Int
        get() = 12

    companion object {
        const val TAG: String = "UnKnownConversationProvider"
    }
}

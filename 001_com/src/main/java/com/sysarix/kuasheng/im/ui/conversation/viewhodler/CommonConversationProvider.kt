package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.data.SessionDraftCache
import com.sysarix.kuasheng.im.databinding.ConversationListItemBinding
import com.sysarix.kuasheng.im.utils.getLabel

/**
 * One row of the conversation list (conversation_list_item): head, name, the last message as a
 * label (or the unsent draft), its time, the unread count and the do-not-disturb mark. Muted sessions show a dot
 * instead of the count. Subclasses give the name and head of their session type.
 */
abstract class CommonConversationProvider : BaseCommonConversationProvider() {

    override val layoutId: Int
        get() = R.layout.conversation_list_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseConversationViewHolder(parent.getItemView(layoutId))
    }

    abstract fun getName(item: ImConversation): String?

    abstract fun loadHead(head: MaskImageView, item: ImConversation)

    override fun convert(viewHolder: BaseViewHolder, item: ImConversation) {
        // Runs the fold height logic before binding content.
        super.convert(viewHolder, item)
        val binding = ConversationListItemBinding.bind(viewHolder.itemView)
        binding.tvName.text = getName(item)
        loadHead(binding.ivHead, item)
        val draft = SessionDraftCache.instance.getDraft(item.sessionId, item.sessionType)
        // "[有人@我]" in front of the label while the group has unread mentions of me, else
        // "[草稿]" in front of a draft not sent yet.
        binding.tvTips.text = if (item.groupAtMeCount > 0) "[有人@我]" else "[草稿]"
        binding.tvTips.visibility =
            if (item.groupAtMeCount > 0 || !draft.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvContent.text = if (item.groupAtMeCount <= 0 && !draft.isNullOrEmpty()) draft
        else getLabel(item.msgStatus, item.msgType, item.sendId, item.getContent())
        binding.tvTime.text = if (item.sendTime > 0) TimeUtil.getRecentContactTime(item.sendTime) else ""
        binding.container.setBackgroundResource(
            if (item.converConfigData.isTopStatus) R.drawable.selector_top_session_item else 0
        )
        val disturb = item.converConfigData.disturbStatus != ImConst.DISTURB_CANCEL
        binding.ivDisturb.visibility = if (disturb) View.VISIBLE else View.GONE
        val unread = item.unreadCount
        binding.tvUnread.visibility = if (unread > 0 && !disturb) View.VISIBLE else View.GONE
        binding.tvUnread.text = if (unread > 99) "99+" else unread.toString()
        binding.tvHasUnread.visibility = if (unread > 0 && disturb) View.VISIBLE else View.GONE
    }
}

package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.utils.TeamUtils

/**
 * 群组会话: the group's name (my remark first) and icon from the group cache, the default group
 * icon while it has none; CorpConversationProvider shows company groups with their own icon and
 * flag.
 */
open class TeamConversationProvider : CommonConversationProvider() {

    open fun setTeamDefaultIcon(): Int = R.mipmap.icon_normal_team_kye

    open fun isShowCorpTeamIcon(): Boolean = false

    override fun getName(item: ImConversation): String? = TeamUtils.getGroupName(item.sessionId)

    override fun loadHead(head: MaskImageView, item: ImConversation) {
        head.loadConversationAvatar(TeamUtils.getGroupHead(item.sessionId), setTeamDefaultIcon())
    }

    override fun convert(viewHolder: BaseViewHolder, item: ImConversation) {
        super.convert(viewHolder, item)
        viewHolder.getView<View>(R.id.iv_corp_team_flag).visibility =
            if (isShowCorpTeamIcon()) View.VISIBLE else View.GONE
    }

    override val itemViewType: Int
        get() = ImConst.TEAM
}

package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.utils.UserUtils

/**
 * 单聊会话: the other user's name and head from the user cache (a miss starts a fetch and shows
 * the id until it arrives), with the user's mask state on the head.
 */
class P2pConversationProvider : CommonConversationProvider() {

    override fun getName(item: ImConversation): String? = UserUtils.getUserName(item.sessionId)

    override fun loadHead(head: MaskImageView, item: ImConversation) {
        head.loadBuddyAvatar(UserUtils.getUserHead(item.sessionId))
        head.setHeadState(UserUtils.getUserMaskState(item.sessionId))
    }

    override val itemViewType: Int
        get() = ImConst.P2P
}

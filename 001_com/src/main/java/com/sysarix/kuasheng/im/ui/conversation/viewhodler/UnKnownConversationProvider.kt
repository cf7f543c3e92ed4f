package com.sysarix.kuasheng.im.ui.conversation.viewhodler

import com.sysarix.kuasheng.common.ui.imageview.MaskImageView
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImConversation
import com.sysarix.kuasheng.im.R

/**
 * Sessions of a type this version does not know (view type -1): the session id and the default
 * head, with the last message as for any other row.
 */
class UnKnownConversationProvider : CommonConversationProvider() {

    override fun getName(item: ImConversation): String? = item.sessionId.toString()

    override fun loadHead(head: MaskImageView, item: ImConversation) {
        head.setImageResource(R.mipmap.icon_avatar_default)
    }

    override val itemViewType: Int
        get() = ImConst.UNDEF

    companion object {
        const val TAG: String = "UnKnownConversationProvider"
    }
}

/*
 * Turns chat messages pushed by the view model into shared chat entries and passes
 * empty-discussion text to the enclosing discussion view. Each message map becomes one
 * LiveChatBean, which is appended to LivePlayerController.chatList. The controller is then
 * notified, so whatever renders that list, such as LivePlayerChatAdapter.updateList, can pick up
 * the new entry.
 */
package com.tencent.wemeet.module.chat.view.live

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.live.LiveChatBean
import com.tencent.wemeet.sdk.live.LiveChatContentBean
import com.tencent.wemeet.sdk.live.LivePlayerController

@WemeetModule(name = "chat")
class LiveChatReceiverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    @VMProperty(name = 159745)
    fun onBindMessageElem(data: Variant.Map) {
        val isSelf =
            data.getBoolean("WatchLiveChatReceiverMessageElemFields_kBooleanMessageMsgIsSelf")
        val userName =
            data["WatchLiveChatReceiverMessageElemFields_kStringMessageMsgSender"].asString()
        val chatContentList =
            data["WatchLiveChatReceiverMessageElemFields_kStringMessageMsgContent"].asList()
        val msgType =
            data.getInteger("WatchLiveChatReceiverMessageElemFields_kIntegerMessageMsgType").toInt()

        val liveChatBean = LiveChatBean()
        chatContentList.forEach {
            val chatMap = it.asMap()
            val chatContentBean = LiveChatContentBean()
            chatContentBean.content = chatMap.getString("item_content")
            chatContentBean.contentType = chatMap.getInteger("item_type")
            liveChatBean.contentBeanList.add(chatContentBean)
        }
        liveChatBean.isSelf = isSelf
        liveChatBean.type = msgType
        liveChatBean.name = userName
        LivePlayerController.chatList.add(liveChatBean)
        LivePlayerController.notifyChatList()
    }

    @VMProperty(name = 137069)
    fun updateEmptyDiscussion(emptyDiscussion: String) {
        (parent as LivePlayerDiscussionView).setEmptyDiscussion(emptyDiscussion)
    }

    /**
     * Tells the MVVM layer which view model type to bind to this view.
     */
    override val viewModelType: Int
        get() = 17
}

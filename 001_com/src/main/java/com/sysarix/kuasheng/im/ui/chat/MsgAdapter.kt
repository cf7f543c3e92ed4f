/*
 * Picks how each chat message is drawn in a list that can fetch older items at the top and load
 * more at the bottom. The init block registers one view provider per message kind, and getItemType
 * maps each ImMessage to the key that selects its provider. Type-100 messages carry a JSON body
 * whose own type field picks the key, and revoked messages use key 11. searchKeyword is pushed
 * into the text and rich-text providers, and back presses reach the screen through the observer
 * set with setBackPressed.
 */
package com.sysarix.kuasheng.im.ui.chat

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.module.UpFetchModule
import com.sysarix.kuasheng.common.kit.ext.condition
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImConst
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.model.MessageCommonBean
import com.sysarix.kuasheng.im.ui.chat.viewhodler.AnnouncementMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.AudioMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.CardMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.ChatRecordMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.CustomStickyProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.FileMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.LinkH5MessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.LinkMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.LocationMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.MeetingCardMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.NotificationMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.PictureMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.RevokeMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.RichTextMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.ScoreMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.ShakeMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.SystemMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.SystemServerMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.TextMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.TipMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.UnKnownMessageProvider
import com.sysarix.kuasheng.im.ui.chat.viewhodler.VideoMessageProvider

class MsgAdapter(data: MutableList<ImMessage>) :
    CommonQuickAdapter<ImMessage>(data), UpFetchModule, LoadMoreModule {
    var fragment: Fragment? = null
    var isMultiChoice: Boolean = false
    var onBackPressedObserver: Observer<Boolean>? = null
    /**
     * Assigning the same value does nothing, while a new value rebinds every row through
     * notifyDataSetChanged.
     */
    var teamValidType = 0
        set(value) {
            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }
    var searchKeyword = ""
        set(value) {
            // Hands the term to the providers found under keys 0 and 9. Because of the as? casts,
            // a different provider class under either key is skipped without error.
            field = value
            (getItemProvider(0) as? TextMessageProvider)?.searchKeyword = (
                value
            )
            (getItemProvider(9) as? RichTextMessageProvider)?.searchKeyword = (
                value
            )
        }

    /**
     * This runs after searchKeyword holds its initial empty value, so the two keyword providers
     * start with an empty term until the setter runs.
     */
    init {
        addItemProvider(TextMessageProvider(searchKeyword))
        addItemProvider(UnKnownMessageProvider())
        addItemProvider(TipMessageProvider())
        addItemProvider(LocationMessageProvider())
        addItemProvider(CardMessageProvider())
        addItemProvider(PictureMessageProvider())
        addItemProvider(VideoMessageProvider())
        addItemProvider(AudioMessageProvider())
        addItemProvider(FileMessageProvider())
        addItemProvider(ShakeMessageProvider())
        addItemProvider(RevokeMessageProvider())
        addItemProvider(CustomStickyProvider())
        addItemProvider(NotificationMessageProvider())
        addItemProvider(ChatRecordMessageProvider())
        addItemProvider(QuoteMessageProvider())
        addItemProvider(ScoreMessageProvider())
        addItemProvider(AnnouncementMessageProvider())
        addItemProvider(SystemMessageProvider())
        addItemProvider(SystemServerMessageProvider())
        addItemProvider(MeetingCardMessageProvider())
        addItemProvider(LinkMessageProvider())
        addItemProvider(LinkH5MessageProvider())
        addItemProvider(RichTextMessageProvider(searchKeyword))
    }

    /**
     * Returns -1 when the type is not in ImConst.msgTypes, the rich body maps to no listed key, or
     * anything throws, such as a bad position or content that fails to parse.
     */
    override fun getItemType(data: List<ImMessage>, position: Int): Int {
        try {
            val imMessage: ImMessage = data[position]
            val msgType: Int = imMessage.msgType
            if (ImConst.msgTypes.contains(msgType)) {
                // 高级消息图文类型
                if (msgType == 100 && imMessage.msgStatus != 1) {
                    // Only unrevoked type-100 messages are parsed here; a revoked one falls
                    // through to key 11.
                    val gsonDataBean =
                        GsonUtils.fromJson<MessageCommonBean>(
                            imMessage.content,
                            MessageCommonBean::class.java
                        )
                    // For example, body type 5 gives 105, which is returned only if it is listed.
                    // Body type 0 gives 100, which yields -1.
                    val msgCusType: Int =
                        100 + gsonDataBean.type

                    return if (ImConst.msgTypes.contains(msgCusType) && msgCusType != 100) {
                        msgCusType
                    } else {
                        -1
                    }
                }

                // 已撤回的消息使用撤回类型展示
                return (imMessage.msgStatus == 1).condition(
                    11,
                    msgType
                )
            }

            return -1
        } catch (e: Exception) {
            return -1
        }
    }

    /**
     * With no observer registered, the press is ignored here.
     */
    fun onBackPressed() {
        if (onBackPressedObserver != null) {
            onBackPressedObserver!!.onChanged(true)
        }
    }

    /**
     * Passing null clears the observer, so later onBackPressed calls do nothing.
     */
    fun setBackPressed(observer: Observer<Boolean>?) {
        onBackPressedObserver = observer
    }

    companion object {
        private const val TAG = "MsgAdapter"
    }
}

/*
 * Adds the reply action to the message menu and wires the reply panel to the chat input. A click
 * first checks whether a friend is needed and whether the page is in filter mode, then runs a
 * setup runnable. The runnable fills the reply panel's preview, registers send and attach
 * listeners on the input panel, and switches the panel to send mode 2. For messages whose
 * isSensitiveMsg is set, the quoted message is looked up by id first, and the runnable is posted
 * to the main thread afterwards. Static companion fields hold the last listeners so that repeated
 * clicks replace them rather than stack them.
 */
package com.sysarix.kuasheng.im.widget.button

import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kimlib.sdk.models.Message
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ViewReplySelectMsgPanelBinding
import com.sysarix.kuasheng.im.model.MessageLocationBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.chat.viewhodler.QuoteBean
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.UserUtils
import com.sysarix.kuasheng.im.utils.getLabel
import com.sysarix.kuasheng.im.utils.getMsgType
import com.sysarix.kuasheng.im.utils.getMyUserName
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.regular
import com.sysarix.kuasheng.im.utils.supportEmojiText
import com.sysarix.kuasheng.im.widget.ButtonModel
import kotlinx.coroutines.Dispatchers

class QuoteButton() : ButtonModel("回复", R.mipmap.icon_msg_opt_reply) {
    /**
     * Assigned inside the setup runnable; the close and send callbacks read it later, and reading
     * it before the first runnable run throws UninitializedPropertyAccessException.
     */
    lateinit var replyRoot: View
    /**
     * Assigned at the end of the setup runnable, just before send mode 2 is set; the close button
     * and send callback use this field, not the runnable's local.
     */
    lateinit var inputPanel: MessageInputPanel

    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        val context = adapter.context
        // A var because the lookup callback can replace it with the fetched message, and the
        // runnable captures the variable itself, so it sees that replacement.
        var currentMessage: ImMessage = message
        // The cast assumes the adapter context resolves to a ComponentActivity; viewModels() then
        // returns the activity-scoped MessageViewModel shared with the chat screen.
        val activity = CommonHelper.getAsLifecycleOwner(adapter.context) as ComponentActivity
        val viewModel: MessageViewModel = activity.viewModels<MessageViewModel>().value
        // Returns true, so the click counts as handled, but no panel opens.
        if (viewModel.p2pNeedAddFirend) {
            ToastUtil.showWarn("成为好友才能发送消息")
            return true
        }
        // In filter mode, keyed by the context's hashCode, the message goes out on the
        // FILTER_AT_QUOTE bus and the page is popped instead of opening the panel here.
        if (PagePropertiesManager.instance.isFilterAtOrOnlyUser(context.hashCode())) {
            FlowBus.with<ImMessage>("FILTER_AT_QUOTE").post(
                CommonHelper.getScope(context), currentMessage
            )
            CommonHelper.getAsLifecycleOwner(context).getOnBackPressedDispatcher()
                .onBackPressed()
            return true
        }
        // All panel setup lives in one runnable so it can run at once or after the async message
        // lookup.
        val r = Runnable {
            this.replyRoot =
                CommonHelper.getAsLifecycleOwner(context).findViewById<View>(
                    R.id.reply_message_panel
                )
            CommonHelper.visible(this.replyRoot)
            val binding = ViewReplySelectMsgPanelBinding.bind(this.replyRoot)

            // Closing restores send mode 1, undoes the visitor restriction for sendRule 1 and
            // hides the panel; the send listener stays registered.
            binding.ivReplyPanelClose.setOnClickListener { v: View? ->
                this.inputPanel.setSendMode(1)
                if (currentMessage.sendRule == 1) {
                    this.inputPanel.cancelForceSelectVisitorInvisible()
                }
                CommonHelper.gone(this.replyRoot)
            }
            binding.tvReplyPanelContent.setMovementMethod(ScrollingMovementMethod())
            // Preview is "name: content", e.g. a message from "Ann" with text "hi" shows "Ann:
            // hi"; own messages use the current user's name.
            binding.tvReplyPanelContent.supportEmojiText(
                (CommonHelper.condition(
                    currentMessage.isSelf,
                    getMyUserName(),
                    UserUtils.getUserName(currentMessage.sendId)
                ) as kotlin.String?) + ": " + this.getShowContent(currentMessage)
            )
            CommonHelper.visible(
                binding.line, CommonHelper.getAsLifecycleOwner(
                    context
                ).findViewById<View>(R.id.bottom_group_notice_and_todo_quick_bar)
                    .getVisibility() == View.VISIBLE
            )
            val inputPanel =
                CommonHelper.getAsLifecycleOwner(context)
                    .findViewById<View>(R.id.inputPanelFrameLayout) as MessageInputPanel
            // Drops the attach listener from a previous click so only one stays on the panel.
            if (sLastAttachStateChangeListener != null) {
                inputPanel.removeOnAttachStateChangeListener(sLastAttachStateChangeListener)
            }
            val attachListener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                // On detach, both static listener fields are unregistered and cleared, so they no
                // longer point at a detached panel.
                override fun onViewDetachedFromWindow(v: View) {
                    sLastOnSendMessageListener?.let {
                        inputPanel.unRegisterOnSendMessageListener(it)
                        sLastOnSendMessageListener = null
                    }
                    inputPanel.removeOnAttachStateChangeListener(this)
                    sLastAttachStateChangeListener = null
                }
            }
            inputPanel.addOnAttachStateChangeListener(attachListener)
            sLastAttachStateChangeListener = attachListener

            // Without this, a second reply click would leave two listeners and send the quote
            // twice.
            if (sLastOnSendMessageListener != null) {
                inputPanel.unRegisterOnSendMessageListener(sLastOnSendMessageListener!!)
            }
            val onSendListener =
                object : MessageInputPanel.OnSendMessageListener {
                    override fun sendTextMessage(
                        text: kotlin.String,
                        userIds: LongArray,
                        sendMode: Int
                    ) {
                        // Only mode 2, set at the end of setup, sends a quote; text sent in any
                        // other mode is ignored by this listener.
                        if (sendMode == 2) {
                            viewModel.sendQuoteMessage(currentMessage, text, userIds)
                            this@QuoteButton.inputPanel.setSendMode(1)
                            CommonHelper.gone(this@QuoteButton.replyRoot)
                            if (currentMessage.sendRule == 1) {
                                inputPanel.cancelForceSelectVisitorInvisible()
                            }
                            // Unregistering is deferred to a main-thread launch instead of being
                            // done inside this callback; the static field keeps its reference
                            // until the next click or a detach.
                            CommonHelper.launchOnMain {
                                inputPanel.unRegisterOnSendMessageListener(
                                    this
                                )
                            }
                        }
                    }
                }
            inputPanel.registerOnSendMessageListener(onSendListener)
            sLastOnSendMessageListener = onSendListener

            // Uses the original message, not currentMessage. Own messages that are not sensitive,
            // and all p2p messages, focus the input; sensitive p2p messages prefill their show
            // content, the rest start empty.
            if ((message.isSelf && !message.isSensitiveMsg) || message.isP2p) {
                inputPanel.showSoftAndFocus(if (message.isSensitiveMsg) this.getShowContent(message) else "")
            } else if (message.isSensitiveMsg) {
                val atAccidStrs: kotlin.String? = message.atMembers
                if (atAccidStrs != null && CommonHelper.notEmpty(atAccidStrs)) {
                    // "12,34" becomes accids 12 and 34; a non-numeric entry throws
                    // NumberFormatException from toLong.
                    val accidStrList: List<kotlin.String> = atAccidStrs.split(",")
                    if (CommonHelper.notEmpty(accidStrList)) {
                        val accids = ArrayList<Long>(accidStrList.size)
                        for (strAccid in accidStrList) {
                            accids.add(strAccid.toLong())
                        }
                        for (accid in accids) {
                            val userName: kotlin.String? = UserUtils.getUserName(accid)
                            inputPanel.addMemberBean(userName ?: "", accid)
                        }
                    }
                }
                // Reads the "text" field of the JSON content, falling back to an empty string when
                // content or the field is missing.
                val content: kotlin.String =
                    message.content?.let { CommonHelper.toJsonObj(it) }?.optString("text") ?: ""
                inputPanel.showSoftAndFocus(regular(content).toString())
            } else {
                //群聊回复需要@该用户
                if (inputPanel.getAtMembers().size == 0) {
                    // The "回复" prefill happens only when no @ members exist yet, so an @ picked
                    // earlier keeps its text.
                    inputPanel.showSoftAndFocus("回复", false)
                }
                inputPanel.addAt(
                    UserUtils.getUserName(message.sendId) ?: "", message.sendId
                )
            }
            // sendRule 1 forces the visitor-invisible option, which the close button and a
            // successful send undo.
            if (currentMessage.sendRule == 1) {
                inputPanel.forceSelectVisitorInvisible()
            }
            this.inputPanel = inputPanel
            this.inputPanel.setSendMode(2)
        }
        if (currentMessage.isSensitiveMsg) {
            // A failure, such as content that does not parse as a QuoteBean, is logged, and the
            // panel then does not open.
            val e = runCatching {
                viewModel.findMessageForId(
                    currentMessage.sessionId,
                    currentMessage.sessionType,
                    GsonUtils.fromJson(currentMessage.content, QuoteBean::class.java)
                        .data
                        .messageId
                ) { msgs: List<Message> ->
                    if (CommonHelper.notEmpty(msgs)) {
                        // When the lookup finds nothing, the clicked message stays current; in
                        // both cases setup then runs on Dispatchers.Main.
                        currentMessage = ImMessage(msgs.first())
                    }

                    CommonHelper.launch(
                        context,
                        Dispatchers.Main
                    ) {
                        r.run()
                    }
                }
            }.exceptionOrNull()
            e?.let {
                KyLog.et(TAG, "onClick: $it")
            }
        } else {
            r.run()
        }
        return true
    }

    /**
     * Builds preview text by message type: types 0 and 9 use raw content, 8 reads "text" from JSON
     * content, 1 and 3 use getLabel, and 4 appends the location description to the label. Other
     * types give an empty string; every result passes through regular().
     */
    private fun getShowContent(message: ImMessage): String {
        var showText: String = ""
        when (message.getMsgType()) {
            0 -> showText =
                message.content

            8 -> {
                showText = runCatching {
                    CommonHelper.toJsonObj(message.content)?.get("text").toString()
                }.getOrNull() ?: "'"
            }

            1, 3 -> showText =
                getLabel(
                    message.msgStatus,
                    message.msgType,
                    message.sendId,
                    message.content
                )

            4 -> {
                val messageLocationBean: MessageLocationBean =
                    GsonUtils.fromJson(message.content, MessageLocationBean::class.java)
                showText = (getLabel(
                    message.msgStatus,
                    message.msgType,
                    message.sendId,
                    message.content
                ) + messageLocationBean.description)
            }

            9 -> showText = message.content
            else -> {}
        }
        return regular(showText).toString()
    }

    /**
     * These fields are static and shared by every QuoteButton instance, so the listeners follow
     * the latest click across all buttons.
     */
    companion object {
        private const val TAG = "QuoteButton"
        @JvmField
        var sLastOnSendMessageListener: MessageInputPanel.OnSendMessageListener? = null
        @JvmField
        var sLastAttachStateChangeListener: View.OnAttachStateChangeListener? = null
    }
}

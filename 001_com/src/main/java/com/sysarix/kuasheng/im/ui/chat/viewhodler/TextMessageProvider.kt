/*
 * Renders a text chat message inside a list item and wires up its gestures. inflateContentView
 * attaches a data binding to the item container, and bindContentView and setLongListener later
 * fetch that binding back. bindContentView measures the text and collapses anything over MAX_LINES
 * behind a tap-to-expand tip, shows an @-reply button when the current user is mentioned in a
 * group, and fills rich image content. Tapping the @-reply button goes through handleQuoteClick,
 * which checks the team state from the activity's MessageViewModel before quoting.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemTextBinding
import com.sysarix.kuasheng.im.ui.chat.MessageTextActivity
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.collectOnce
import com.sysarix.kuasheng.im.ui.chat.listener.TextMessageLongListener
import com.sysarix.kuasheng.im.ui.chat.text.CustomMovement
import com.sysarix.kuasheng.im.ui.conversation.ConversationConst
import com.sysarix.kuasheng.im.utils.DoubleClickListener
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.isSelf
import com.sysarix.kuasheng.im.utils.PagePropertiesManager
import com.sysarix.kuasheng.im.utils.TextViewLinesUtil
import com.sysarix.kuasheng.im.widget.RichTextImageView
import com.sysarix.kuasheng.common.kit.ext.visible
import com.sysarix.kuasheng.im.widget.button.QuoteButton

/**
 * 消息item  文本消息
 * */
open class TextMessageProvider(open var searchKeyword: String) : BaseMsgViewHolder() {
    private var mItemViewType = 0

    companion object {
        private const val TAG = "TextMessageProvider"
        /**
         * Line count above which an unexpanded message is collapsed.
         */
        private const val MAX_LINES = 20
    }

    /**
     * The same long-press menu and double-click preview are attached to both the item's parent
     * view and the text body, so either target responds. DoubleClickListener passes true for a
     * double click, and only that opens MessageTextActivity.
     */
    override fun setLongListener(baseViewHolder: BaseViewHolder, msg: ImMessage) {
        val binding = DataBindingUtil.getBinding<MessageItemTextBinding>(
            baseViewHolder.itemView.findViewById(R.id.nim_message_item_container)
        )!!
        CommonHelper.parent(binding.root)?.run {
            isLongClickable = true
            isClickable = true
            setOnLongClickListener(
                TextMessageLongListener(
                    msg,
                    binding.messageItemTextBody,
                    getAdapter()
                )
            )
            setOnClickListener(DoubleClickListener {
                if (it) MessageTextActivity.jumpMessagePreview(
                    binding.messageItemTextBody,
                    msg,
                    msg.isReceivedMessage
                )
            })
        }
        binding.messageItemTextBody.run {
            setOnLongClickListener(
                TextMessageLongListener(
                    msg,
                    binding.messageItemTextBody,
                    getAdapter()
                )
            )
            setOnClickListener(DoubleClickListener {
                if (it) MessageTextActivity.jumpMessagePreview(
                    binding.messageItemTextBody,
                    msg,
                    msg.isReceivedMessage
                )
            })
        }
    }

    override fun bindContentView() {
        val message = msgInfo
        val binding =
            DataBindingUtil.getBinding<MessageItemTextBinding>(baseViewHolder.itemView.findViewById(R.id.nim_message_item_container))!!
        binding.messageItemTextBody.movementMethod = CustomMovement()
        // Pairs the current keyword with the bind time, so each bind produces a new searchPair
        // even when the keyword is unchanged.
        message.searchPair = searchKeyword to System.currentTimeMillis()
        binding.message = message
        binding.executePendingBindings()
        // Removes any line cap left on this reused view by an earlier bind before its lines are
        // counted.
        binding.messageItemTextBody.maxLines = Integer.MAX_VALUE
        val lines = TextViewLinesUtil.getTextViewLines(
            binding.messageItemTextBody,
            CommonHelper.getScreenWidth() - CommonHelper.dp2px(129f)
        )
        // Example: 25 lines on an unexpanded message gives maxLines 20, and the container is drawn
        // with position 2 and a 100dp drawSize. 12 lines, or any count once textExpand is true,
        // gives maxLines 13 with no drawing.
        if (!message.textExpand && lines > MAX_LINES) {
            binding.messageItemTextBody.maxLines = MAX_LINES
            binding.textContainer.position = 2
            binding.textContainer.drawSize = CommonHelper.dp2px(100f).toFloat()

        } else {
            binding.messageItemTextBody.maxLines = lines + 1
            binding.textContainer.position = -1
            binding.textContainer.drawSize = 0f
        }
        CommonHelper.visible(
            binding.expendTip,
            !message.textExpand && lines > MAX_LINES
        ) { target: TextView ->
            target.setOnClickListener {

                // Ignores repeat taps after the message is already expanded.
                if (message.textExpand) {
                    return@setOnClickListener
                }
                message.textExpand = true
                // indexOf returns -1 when the adapter is null or no longer holds this message, and
                // then nothing is refreshed. Otherwise notifyItemChanged rebinds the item, and the
                // else branch above shows the full text.
                val index = getAdapter()?.data?.indexOf(message) ?: -1
                if (index != -1) getAdapter()?.notifyItemChanged(index)
            }
        }
        // 消息扩展显示:@消息
        if (CommonHelper.notEmpty(msgInfo.atMembers) && !msgInfo.isSelf && !msgInfo.isP2p) {
            // atMembers is a comma-separated id list. For example, "101,202" is split to
            // ["101","202"], and the button shows only if the logged-in user id's string is among
            // them.
            val containsAt: List<String> = msgInfo.atMembers.split(",")
            var containsSelf = containsAt.contains(ImSdkManager.loginUserId.toString())
            CommonHelper.visible(
                binding.nimMessageItemAtReplyBtnParent,
                containsSelf
            ) { parent: LinearLayout ->
                parent.setOnClickListener {
                    handleQuoteClick(it, message)
                }
            }
        } else {
            // Clears the listener as well, so a reused view does not keep a handler bound to
            // another message.
            CommonHelper.gone(binding.nimMessageItemAtReplyBtnParent)
            binding.nimMessageItemAtReplyBtnParent.setOnClickListener(null)
        }
        binding.richTextImage.visible(
            itemViewType == 9
        ) {
            //文本为空时隐藏文本内容
            CommonHelper.visible(
                binding.messageItemTextBody,
                binding.messageItemTextBody.text?.isNotEmpty() == true
            )
            // The rich image list gets its own long-press listener, built with the item root so
            // the menu anchors on the whole message.
            binding.richTextImage.dealRichImageList(
                message,
                TextMessageLongListener(
                    message,
                    binding.messageItemTextBody,
                    getAdapter() as BaseQuickAdapter<ImMessage, BaseViewHolder>,
                    rootView = binding.root
                )
            )
        }
        //消息点击忽略
        ignoreView(binding.nimMessageItemContainer)
        //消息点击忽略
        ignoreView(binding.messageItemTextBody)
    }

    private fun handleQuoteClick(target: View, message: ImMessage) {
        val asmd = CommonHelper.getAsLifecycleOwner(context) as ComponentActivity
        // Obtained through the host activity, so it is the same MessageViewModel instance that the
        // chat screen uses.
        val viewModel: MessageViewModel by asmd.viewModels()
        viewModel.teamValidType.collectOnce(viewModel) {
            when (it) {
                //团队类型验证 (1:不是成员 2:被全员禁言，不能回复)
                1 ->
                    ToastUtil.showWarn("您已不在群内，暂无法回复")
                2 ->
                    ToastUtil.showWarn("该群已开启禁言，暂无法回复")
                else -> {
                    val pageProperties =
                        PagePropertiesManager.instance.get(CommonHelper.getAsLifecycleOwner(target).hashCode())
                    // When the page is filtered to @ messages or to one user's messages, the quote
                    // is posted on the FILTER_AT_QUOTE FlowBus channel in the target's lifecycle
                    // scope. Otherwise QuoteButton quotes it directly in this list.
                    if (ConversationConst.isFilterAt(pageProperties) || ConversationConst.isOnlyViewUser(pageProperties)) {
                        FlowBus.with<ImMessage>("FILTER_AT_QUOTE")
                            .post(
                                (CommonHelper.getAsLifecycleOwner(target) as LifecycleOwner).lifecycleScope, message
                            )
                    } else {
                        // Requires the adapter to be attached to a RecyclerView. Otherwise the !!
                        // throws.
                        QuoteButton().onClick(
                            getAdapter() as BaseQuickAdapter<ImMessage, BaseViewHolder>,
                            getAdapter()?.recyclerView!!, message
                        )
                    }
                }
            }
        }
    }

    override fun contentResId(): Int {
        return R.layout.message_item_text
    }

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
        // The binding made here is what getBinding returns in later binds. Without it, the !! in
        // bindContentView and setLongListener would throw.
        DataBindingUtil.bind<MessageItemTextBinding>(baseViewHolder.itemView.findViewById<View>(R.id.nim_message_item_container))
    }

    override val itemViewType: Int get() {
        return mItemViewType
    }


}

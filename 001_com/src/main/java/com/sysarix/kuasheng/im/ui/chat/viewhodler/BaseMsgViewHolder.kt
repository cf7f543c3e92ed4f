package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.view.View
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ViewClickUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemListBinding
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.ui.chat.input.MessageInputPanel
import com.sysarix.kuasheng.im.ui.chat.ui.atfilter.SpecialUserFragment
import com.sysarix.kuasheng.im.utils.FlowBus
import com.sysarix.kuasheng.im.utils.ImKtExt
import com.sysarix.kuasheng.im.widget.button.QuoteButton
import kotlinx.coroutines.launch

abstract class BaseMsgViewHolder: BaseItemProvider<ImMessage>() {

    private var anchorMessageId: LongArray? = null

    /**
     * The returned lambda only installs the click listener when called with an ImageView; the
     * ImageView supplies the context used to reach the activity.
     */
    private fun MessageItemListBinding.specialUserMessageClick(msgInfo: ImMessage): (ImageView) -> Unit {
        return {
            btnReviewPersonalMessage.setOnClickListener { v ->
                if (ViewClickUtil.isFastDoubleClick(v)) return@setOnClickListener
                // The delegate resolves the ViewModel from the host activity, so every row shares
                // the one instance scoped to that screen.
                val viewModel: MessageViewModel by (CommonHelper.getAsLifecycleOwner(it.context) as ComponentActivity).viewModels()
                viewModel.viewModelScope.launch {
                    // collect keeps running after the first value, so each new sessionData
                    // emission opens the special-user page again.
                    viewModel.sessionData.collect { data ->
                        SpecialUserFragment.jumpSpecialUserPage(
                            context = it.context,
                            chatId = data.sessionId,
                            chatType = data.sessionType,
                            atMsgSender = longArrayOf(msgInfo.sendId)
                        )
                    }
                }
            }
        }
    }

    private suspend fun collectAnchorMessageId(viewModel: MessageViewModel) {
        viewModel.anchorMessageId.collect { anchorMessageId ->
            KyLog.et(
                "BaseMsgViewHolder",
                "collectonce anchor messageId ${anchorMessageId}: "
            )
            // Keeps only the latest emitted value; null is stored as is, so readers must handle a
            // missing anchor.
            this@BaseMsgViewHolder.anchorMessageId = anchorMessageId
        }
    }

    private suspend fun addAtSender(chatType: Int, msgInfo: ImMessage) {
        // Chat types 1 and 2 get no @ mention; the input panel is left unchanged.
        if (chatType == 1 || chatType == 2) return
        val imChatInputPanel =
            CommonHelper.getAsLifecycleOwner(context).findViewById<MessageInputPanel>(R.id.inputPanelFrameLayout)
        val userName = if (msgInfo.isSelf()) {
            ImKtExt.myUserName
        } else {
            // An unknown sender is mentioned with an empty name but keeps its sendId.
            ImKtExt.getUserName(senderId = msgInfo.sendId) ?: ""
        }
        imChatInputPanel.addAt(userName, msgInfo.sendId)
    }

    private suspend fun handleQuoteOrRevoke(msgInfo: ImMessage, v: View) {
        // Message type 8 goes to the quote handler; every other type is emitted as a revoke-edit
        // request.
        if (msgInfo.msgType == 8) {
            val quoteButton = QuoteButton()
            // Throws if this provider is not attached to an adapter.
            quoteButton.onClick(adapter!! as BaseQuickAdapter<ImMessage, BaseViewHolder>, v, msgInfo)
        } else {
            val viewModel: MessageViewModel by (CommonHelper.getAsLifecycleOwner(context) as ComponentActivity).viewModels()
            viewModel.revokeEdit.emit(msgInfo)
        }
    }

    private suspend fun postDismissAtPanel(msgInfo: ImMessage) {
        FlowBus.with<Long>("dismiss_at_panel").post(msgInfo.messageId)
    }
}

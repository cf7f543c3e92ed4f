/*
 * Sends a burst of numbered text messages through MessageViewModel on each click. onClick stores
 * the view's context, which both the lazy view model and the coroutine scope read, so it must be
 * set before either is used.
 */
package com.sysarix.kuasheng.im.widget.button

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.asLifecycleOwner
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.im.widget.ButtonModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @description: 发送按钮
 */
class SendButton : ButtonModel("批量发消息", R.mipmap.icon_msg_opt_delete) {

    private lateinit var context: Context
    private var testSendJob: Job? = null
    /**
     * Resolved once, on first access, from the context stored at that moment.
     */
    private val viewModel: MessageViewModel by lazy {
        context
            .viewModel<MessageViewModel>()
    }

    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View, message: ImMessage
    ): Boolean {
        context = view.context
        testSendMessageQuickly()
        return true
    }

    private fun testSendMessageQuickly() {
        // Runs in the lifecycle scope of the context's owner, so the loop stops if that lifecycle
        // ends. It sends messages 0 through 24 with 10 ms between them.
        testSendJob = context.asLifecycleOwner
            .lifecycleScope.launch {
                repeat(25) {
                    viewModel.sendTextMessage("发送消息-->$it")
                    delay(10)
                }
            }
    }
}

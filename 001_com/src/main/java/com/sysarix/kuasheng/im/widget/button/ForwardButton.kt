/*
 * Forwards one message by passing it in a one-element list to ForwardManager.forwardMessage with
 * the view's context. For voice-to-text messages, a new text message built from translateContent,
 * keeping the original session id and type, is forwarded in place of the voice message. onClick
 * returns true.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.forward.ForwardManager
import com.sysarix.kuasheng.im.widget.ButtonModel

class ForwardButton :
    ButtonModel("转发", R.mipmap.icon_msg_opt_forward) {

    companion object {
        private const val TAG = "ForwardButton"
    }

    override fun onClick(
        outAdapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        val context = view.context
        // The initializer still reads the parameter named message; the new val shadows it only for
        // the forward call below.
        val message = if (isVoiceText) ImMessage(
            ImSdkManager.createTextMessage(
                message.sessionId,
                message.sessionType,
                message.translateContent
            )
        ) else message
        ForwardManager.forwardMessage(context,listOf(message))
        return true
    }
}

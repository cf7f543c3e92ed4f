/*
 * Re-sends a message into its own conversation as an urge, tagged through its server data. onClick
 * first refuses with a warning when the view model says a friend must be added. Before the first
 * urge it shows an explanation dialog, and afterwards it sends directly.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.dialog.KyeAlertDialog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.MessageLabelBean
import com.sysarix.kuasheng.im.ui.chat.MessageViewModel
import com.sysarix.kuasheng.im.utils.KvImUtils
import com.sysarix.kuasheng.im.utils.viewModel
import com.sysarix.kuasheng.im.widget.ButtonModel

/**
 * @description: 催办
 */
class UrgeButton : ButtonModel("催办", R.mipmap.icon_msg_opt_urge) {

    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View, message: ImMessage
    ): Boolean {
        if (view.context.viewModel<MessageViewModel>().p2pNeedAddFirend) {
            ToastUtil.showWarn("成为好友才能发送消息")
            return true
        }
        if (!KvImUtils.isUrgeShowed()) {
            val dialog = KyeAlertDialog(view.context)
            dialog.setTitleText("催办好用，可不能上瘾哦")
            dialog.setText("使用催办，对方会收到持续的消息提醒")
            dialog.setRightBtnText("催办一下")
            dialog.setOkListener {
                dialog.dismiss()
                // The flag is saved only on OK, so closing the dialog any other way makes it
                // appear again on the next click.
                KvImUtils.saveUrgeShowed(true)
                sendUrgeMessage(message, view)
            }
            dialog.show()
        } else {
            sendUrgeMessage(message, view)
        }
        return true
    }

    private fun sendUrgeMessage(
        message: ImMessage,
        view: View
    ) {
        // A forward copy of the original content goes to the same session and session type, then
        // is tagged with the JSON of MessageLabelBean(2) before sending.
        val sdkMessage = ImSdkManager.createForwardMessage(
            message.sessionId,
            message.sessionType,
            message.message
        )
        sdkMessage.serverData = GsonUtils.toJson(MessageLabelBean(2))
        view.context.viewModel<MessageViewModel>().sendMsg(sdkMessage)
    }
}

/*
 * Menu action that collects a message by passing it, with the view's context, to
 * CollectUtils.handleCollect. The work runs inside the lambda given to message.convert. When
 * isVoiceText is set, the original is not collected; a new text message built from
 * translateContent, with the same session id and type, is collected instead. onClick returns true.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.ui.collect.utils.CollectUtils
import com.sysarix.kuasheng.im.utils.convert
import com.sysarix.kuasheng.im.widget.ButtonModel

class CollectButton :
    ButtonModel("收藏", R.mipmap.icon_msg_opt_collect1) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ):Boolean{
        message.convert {
            // Inside this initializer, message still names the parameter, so the session values
            // and translateContent come from the tapped message; the new val only shadows it for
            // the handleCollect call.
            val message = if (isVoiceText) ImMessage(
                ImSdkManager.createTextMessage(
                    message.sessionId,
                    message.sessionType,
                    message.translateContent
                )
            ) else message
            CollectUtils.handleCollect(view.context, message)
        }
        return true
    }
}

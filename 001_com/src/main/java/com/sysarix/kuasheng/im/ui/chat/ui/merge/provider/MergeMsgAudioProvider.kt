/*
 * Binds view type 2 the same way as the text provider, then shows a fixed voice-message label in
 * place of the message content.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R

/**
 * @Description 二级消息自定义消息布局
 */
class MergeMsgAudioProvider : MergeMsgTextProvider() {
    override val itemViewType = 2

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        // This runs after super.convert, so this label is the text the content view ends up
        // showing.
        helper.getView<TextView>(R.id.content_text).text = "[ 语音 ]语音消息内容不支持播放"
    }
}

package com.sysarix.kuasheng.im.utils.audio

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.widget.button.VoiceTextButton

/**
 * Turns the voice message at a list position into text: the clip is fetched when only its url
 * is known, recognised, and the transcript is shown under the bubble (see VoiceTextButton, the
 * long-press menu's "转文字", which does the same work).
 */
class VoiceToTextManager {

    fun voiceToText(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val message = adapter.data.getOrNull(position) as? ImMessage ?: return
        @Suppress("UNCHECKED_CAST")
        VoiceTextButton().performClick(
            adapter as BaseQuickAdapter<ImMessage, BaseViewHolder>,
            adapter.recyclerView,
            message
        )
    }
}

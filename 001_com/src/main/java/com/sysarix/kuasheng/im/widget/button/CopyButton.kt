/*
 * Copies a message's selectText to the clipboard, shows a completion toast and returns true. For
 * voice-to-text messages, selectText is first overwritten with translateContent, so the
 * transcription is what gets copied.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.widget.ButtonModel

class CopyButton:ButtonModel("复制", R.mipmap.icon_msg_opt_copy) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        if(isVoiceText){
            // This writes to the message object itself, so the overwritten selectText stays on it
            // after the menu closes; a null translation becomes an empty string.
            message.selectText=message.translateContent?:""
        }
        // The lazy .+? stops at the first marker, so "@Ann丶@Bo丶hi" becomes "@Ann @Bo hi". If the
        // replace throws, the unmodified selectText is copied instead.
        ClipboardUtil.clipboardCopyText(
            view.getContext(),
            kotlin.runCatching {
                // Replace the marker after each "@name" mention with a plain space
                message.selectText.replace("(@.+?)丶".toRegex()) { it.groups[1]?.value + " " }
            }.onFailure { it.printStackTrace() }.getOrDefault(message.selectText)
        )
        ToastUtil.showComplete("复制成功")
        return true
    }
}

/*
 * Serialises the wrapped message.message to JSON with toJson, copies that text to the clipboard,
 * logs it through KyLog.et under the tag "DebugButton" and shows a toast. It reuses the copy icon
 * and always returns true.
 */
package com.sysarix.kuasheng.im.widget.button

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.ClipboardUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.widget.ButtonModel

class DebugButton:ButtonModel("调试", R.mipmap.icon_msg_opt_copy) {
    override fun onClick(
        adapter: BaseQuickAdapter<ImMessage, BaseViewHolder>,
        view: View,
        message: ImMessage
    ): Boolean {
        // The inner message.message is serialised rather than the ImMessage wrapper, so the copied
        // JSON holds only the wrapped object's fields.
        val debug_content = toJson(message.message)
        ClipboardUtil.clipboardCopyText(view.context,debug_content)
        KyLog.et("DebugButton","debug_content: \n$debug_content")
        ToastUtil.showComplete("复制消息json成功，请将其发给开发或附在bug里")
        return true
    }
}

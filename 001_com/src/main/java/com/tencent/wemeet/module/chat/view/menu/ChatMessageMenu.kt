/*
 * Wraps a ChatMessageMenuPopupWindow whose content is the inflated message-menu layout holding a
 * ChatMessageMenuListView. The constructor builds the window, inflates and binds the content,
 * passes sourceType to the list and hooks the window's dismiss event. Long presses, item callbacks
 * and the show/dismiss calls are forwarded to the list view or the window.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.databinding.WmChatMsgMenuBinding
import com.tencent.wemeet.module.chat.view.InMeetingChatListView
import com.tencent.wemeet.sdk.appcommon.Variant

class ChatMessageMenu(context: Context, sourceType: Int) {
    interface ChatMessageMenuListener {
        fun onMenuDismiss()
    }

    private val window: ChatMessageMenuPopupWindow
    private val contentView: LinearLayout
    private val binding: WmChatMsgMenuBinding
    private var listener: ChatMessageMenuListener? = null

    private var menuListView: ChatMessageMenuListView? = null

    init {
        window = ChatMessageMenuPopupWindow(context)
        // Inflating with the window's context keeps the content styled by that context.
        contentView = View.inflate(window.getContext(), R.layout.wm_chat_msg_menu, null) as LinearLayout
        binding = WmChatMsgMenuBinding.bind(contentView)
        // sourceType is handed over right after binding, before the menu can be shown.
        binding.chatMenuList.setSourceType(sourceType)
        window.setContentView(contentView, R.id.chatMsgMenuArrow)
        // Dismissal is reported to the listener if one has been set; with none set, it is ignored.
        window.setOnDismissListener {
            listener?.onMenuDismiss()
        }
        // Refers to the same view as binding.chatMenuList.
        menuListView = contentView.findViewById(R.id.chatMenuList)
    }

    fun onChatMessageLongPress(tagInfo: InMeetingChatListView.TagInfo) {
        binding.chatMenuList.onChatMessageLongPress(tagInfo)
    }

    fun setChatMenuListCallback(callback: ChatMessageMenuListView.Callback) {
        binding.chatMenuList.setCallback(callback)
    }

    /**
     * Returns this so show can be chained after construction.
     */
    fun show(anchorView: View, items: Variant.List): ChatMessageMenu {
        window.show(anchorView, items)
        return this
    }

    fun dismiss() {
        window.dismiss()
    }

    fun setChatMessageMenuListener(listener: ChatMessageMenuListener) {
        this.listener = listener
    }

    fun isShowing(): Boolean {
        return window.isShowing
    }
}

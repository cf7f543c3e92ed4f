package com.tencent.wemeet.module.chat.view.im

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView
import com.tencent.wemeet.module.chat.view.chat.ChatRecordListView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

/**
 * A row of the in-meeting chat list (InMeetingChatListView). Binding fills what every row shares:
 * a system tip (msg_type 1) in place of the message, the sender, "to" and receiver labels and the
 * private-chat label, the side the row leans to (own messages right), then hands the message to
 * the row's kind: its text to setMsg, its images to setImage and updateImageProgress, and its send
 * state (message_status: 1 sending, 2 sent, 3 failed) to updateMessageStatus. The tag handed on
 * (InMeetingChatListView.TagInfo) is what the list's click and long-click listeners read.
 */
abstract class ImBinadableViewHolder(
    itemView: View,
    protected val longClickListener: View.OnLongClickListener? = null,
    protected val clickListener: View.OnClickListener? = null
) : BindableViewHolder<Variant.Map>(itemView) {

    open fun setMsg(text: CharSequence, tag: Any?) {}

    open fun setImage(list: ArrayList<ImageInfo>, tag: Any?) {}

    open fun updateImageProgress(progress: Double) {}

    open fun updateMessageStatus(state: Int, isSelf: Boolean) {}

    open fun setSelected(selected: Boolean) {
        itemView.isSelected = selected
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        val isSelf = item.has("msg_is_self") && item.getBoolean("msg_is_self")
        val msgId = if (item.has("msg_id")) item.getString("msg_id") else ""
        val msgType = if (item.has("msg_type")) item.getInt("msg_type") else 0
        val state = if (item.has("message_status")) item.getInt("message_status") else 0
        val layoutType = if (item.has("layout_type")) item.getInt("layout_type") else 0
        val tag = InMeetingChatListView.TagInfo(item, isSelf, msgId, msgType, state, item.has("sub_type"))
        val content = if (item.has("msg_content") && item["msg_content"].type() == 7) item["msg_content"].asList() else null

        val tips = itemView.findViewById<TextView?>(R.id.msgTips)
        val normal = itemView.findViewById<View?>(R.id.msgNormal)
        if (msgType == 1) {
            tips?.isVisible = true
            normal?.isVisible = false
            tips?.text = if (content != null) ChatRecordListView.parsePlainText(content) else ""
            return
        }
        tips?.isVisible = false
        normal?.isVisible = true
        label(R.id.tvMsgSender, item, "msg_sender")
        label(R.id.tvMsgSendto, item, "send_to_label")
        label(R.id.tvMsgUsername, item, "msg_receiver")
        label(R.id.tvMsgPrivateLabel, item, "private_chat_label")
        itemView.findViewById<View?>(R.id.leftPlaceHolder)?.isVisible = isSelf
        itemView.findViewById<View?>(R.id.rightPlaceHolder)?.isVisible = !isSelf

        when (layoutType) {
            4 -> {
                setImage(ImageInfo.newList(item), tag)
                if (item.has("progress")) updateImageProgress(item.getDouble("progress"))
            }
            2, 3, 7, 8 -> {}
            else -> setMsg(if (content != null) ChatRecordListView.parseRichText(content) else "", tag)
        }
        updateMessageStatus(state, isSelf)
    }

    private fun label(id: Int, item: Variant.Map, key: String) {
        val view = itemView.findViewById<TextView?>(id) ?: return
        val text = if (item.has(key)) item.getString(key) else ""
        view.text = text
        view.isVisible = text.isNotEmpty()
    }
}

package com.tencent.wemeet.module.chat.view.im

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView
import com.tencent.wemeet.module.chat.view.util.FileTypeUtil
import com.tencent.wemeet.sdk.appcommon.Variant

/**
 * A file message of the in-meeting chat (layout_type 8): the file card (name, size line, type
 * icon, transfer progress) carries the message's TagInfo, so a tap opens the file's page and a
 * long press the message menu (the list's listeners).
 */
class FileViewHolder(
    itemView: View,
    longClickListener: View.OnLongClickListener? = null,
    clickListener: View.OnClickListener? = null
) : ImBinadableViewHolder(itemView, longClickListener, clickListener) {
    private val fileLayout: View = itemView.findViewById(R.id.fileLayout)
    private val tvFileName: TextView = itemView.findViewById(R.id.tvChatFileName)
    private val tvFileSize: TextView = itemView.findViewById(R.id.tvChatFileSize)
    private val ivFile: ImageView = itemView.findViewById(R.id.ivChatFile)
    private val progress: ProgressBar = itemView.findViewById(R.id.chatProgress)
    private val msgSendFailed: ImageView = itemView.findViewById(R.id.ivSendFailed)
    private val pbSendLoading: ProgressBar = itemView.findViewById(R.id.pbSendLoading)

    override fun onBind(pos: Int, item: Variant.Map) {
        super.onBind(pos, item)
        val fileInfo = FileInfo.newFile(item)
        tvFileName.text = fileInfo.title
        tvFileSize.text = fileInfo.subTitle
        ivFile.background = FileTypeUtil.createDrawableWithIconType(itemView.context, fileInfo.iconType)
        // progressValue is a fraction; the bar's maximum is 100.
        progress.progress = (fileInfo.progressValue * 100).toInt()
        progress.isVisible = fileInfo.progressVisible

        val isSelf = item.has("msg_is_self") && item.getBoolean("msg_is_self")
        val msgId = if (item.has("msg_id")) item.getString("msg_id") else ""
        val msgType = if (item.has("msg_type")) item.getInt("msg_type") else 0
        val state = if (item.has("message_status")) item.getInt("message_status") else 0
        fileLayout.tag = InMeetingChatListView.TagInfo(item, isSelf, msgId, msgType, state)
        fileLayout.setOnClickListener(clickListener)
        fileLayout.setOnLongClickListener(longClickListener)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        fileLayout.isSelected = selected
    }

    override fun updateMessageStatus(state: Int, isSelf: Boolean) {
        // 1: sending, 2: sent, 3: failed; only one's own messages show the state.
        pbSendLoading.isVisible = isSelf && state == 1
        msgSendFailed.isVisible = isSelf && state == 3
    }
}

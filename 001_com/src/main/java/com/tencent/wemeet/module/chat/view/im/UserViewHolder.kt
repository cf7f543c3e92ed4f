/*
 * Binds a plain-text chat bubble and its delivery indicators. setMsg places the text, makes its
 * links clickable, stores the caller's tag on both the text and the failure icon, and picks the
 * self or other background when the tag is a TagInfo. updateMessageStatus drives the spinner and
 * the failure icon. It uses a main-thread handler so the spinner appears only after a delay.
 */
package com.tencent.wemeet.module.chat.view.im

import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.view.isVisible

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView

class UserViewHolder(
    itemView: View,
    longClickListener: View.OnLongClickListener? = null,
    clickListener: View.OnClickListener? = null
) : ImBinadableViewHolder(itemView, longClickListener, clickListener) {
    private val msgText: TextView = itemView.findViewById(R.id.tvMsgText)
    private val msgSendFailed: ImageView = itemView.findViewById(R.id.ivSendFailed)
    private val pbSendLoading: ProgressBar = itemView.findViewById(R.id.pbSendLoading)

    /**
     * This handler is tied to the main looper, so the delayed spinner update runs on the UI
     * thread. Its only posted task is the one queued in updateMessageStatus.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun setMsg(text: CharSequence, tag: Any?) {
        msgText.text = text
        // LinkMovementMethod makes any clickable spans in the text react to taps. Turning off
        // underlining on the paint drops the default underline from the text.
        msgText.movementMethod = LinkMovementMethod.getInstance()
        msgText.paint.isUnderlineText = false
        msgText.tag = tag
        msgText.setOnLongClickListener(longClickListener)
        msgSendFailed.tag = tag
        msgSendFailed.setOnClickListener(clickListener)

        // The background changes only when the tag is a TagInfo; any other tag leaves the current
        // background in place.
        if (tag is InMeetingChatListView.TagInfo) {
            if (tag.mSelf) {
                msgText.setBackgroundResource(R.drawable.wm_chat_message_self_selector)
            } else {
                msgText.setBackgroundResource(R.drawable.wm_chat_message_other_selector)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The selected state is also passed to the text view, so its selector background can show
        // the selection.
        msgText.isSelected = selected
    }

    override fun updateMessageStatus(state: Int, isSelf: Boolean) {
        // Any pending spinner task is cancelled first. For example, if state 1 is followed by
        // state 2 within 1000 ms, the spinner never appears.
        handler.removeCallbacksAndMessages(null)
        when {
            isSelf -> {
                // 自己的消息显示红色叹号
                when (state) {
                    // The spinner is shown only after one second, so a message that sends quickly
                    // never flashes it.
                    1 -> {
                        handler.postDelayed({
                            msgSendFailed.isVisible = false
                            pbSendLoading.isVisible = true
                        }, 1000)
                    }
                    2 -> {
                        msgSendFailed.isVisible = false
                        pbSendLoading.isVisible = false
                    }
                    3 -> {
                        msgSendFailed.isVisible = true
                        pbSendLoading.isVisible = false
                    }
                }
            }
            else -> {
                msgSendFailed.isVisible = false
                pbSendLoading.isVisible = false
            }
        }
    }
}

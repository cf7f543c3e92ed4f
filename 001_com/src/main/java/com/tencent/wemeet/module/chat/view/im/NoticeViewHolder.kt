/*
 * Shows a notice message as text with tappable links and sends taps and long presses from the text
 * or its container to the holder's listeners. Text longer than eight lines is cut and ends with
 * "...", and a detail row then appears; onBind tags that row with the list position.
 */
package com.tencent.wemeet.module.chat.view.im

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.tencent.wemeet.ktextensions.setOnThrottleClickListener
import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.sdk.appcommon.Variant

@SuppressLint("SetTextI18n")
class NoticeViewHolder(
    itemView: View,
    longClickListener: View.OnLongClickListener? = null,
    clickListener: View.OnClickListener? = null
) : ImBinadableViewHolder(itemView, longClickListener, clickListener) {
    companion object {
        private const val MAX_LINE_COUNT = 8
    }

    private val noticeDetailLl: LinearLayout = itemView.findViewById(R.id.noticeDetailLl)
    private val noticeContentLl: LinearLayout = itemView.findViewById(R.id.noticeContentLl)
    private val msgText: TextView = itemView.findViewById(R.id.tvMsgText)

    override fun setMsg(msg: CharSequence, tag: Any?) {
        msgText.text = msg
        // Lets link spans inside msg react to taps.
        msgText.movementMethod = LinkMovementMethod.getInstance()
        msgText.paint.isUnderlineText = false
        noticeContentLl.tag = tag
        noticeContentLl.setOnLongClickListener(longClickListener)
        noticeContentLl.setOnThrottleClickListener { clickListener?.onClick(it) }
        msgText.setOnThrottleClickListener { clickListener?.onClick(it) }
        // A long press on the text is reported as the container, which carries the tag, and is
        // always consumed.
        msgText.setOnLongClickListener {
            longClickListener?.onLongClick(noticeContentLl)
            true
        }
        // Hidden first because a recycled row may have shown it for a longer notice.
        noticeDetailLl.visibility = View.GONE

        // Posted so the text has been laid out and lineCount holds a real value.
        msgText.post {
            if (msgText.lineCount > MAX_LINE_COUNT) {
                noticeDetailLl.visibility = View.VISIBLE
                // This is the end offset of the eighth line. One more character is dropped before
                // "..." is added, so if it ends at 240, characters 0 to 238 are kept.
                val end = msgText.layout.getLineEnd(MAX_LINE_COUNT - 1)
                val newMsg = TextUtils.concat(msgText.text.subSequence(0, end - 1), "...")
                msgText.text = newMsg
            }
        }
    }

    override fun onBind(position: Int, message: Variant.Map) {
        super.onBind(position, message)
        noticeDetailLl.tag = position
        noticeDetailLl.setOnThrottleClickListener { clickListener?.onClick(it) }
    }
}

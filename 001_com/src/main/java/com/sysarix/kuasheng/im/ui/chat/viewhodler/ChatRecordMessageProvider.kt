/*
 * Renders a merged chat-record message as a title and a list of one-line summaries. Nothing is
 * cached in inflateContentView. Instead, each bind takes a fresh view binding on chat_record_root
 * and clears the title, summary rows and click before parsing msgInfo.content as a ChatRecordBean.
 * If parsing succeeds, the title is set, one TextView is added per summary and a click is set. The
 * click opens the merge detail screen with the session id, session type and the whole message as
 * JSON. Any exception is logged, and the row stays cleared.
 */
package com.sysarix.kuasheng.im.ui.chat.viewhodler

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.CommonHelper
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.MessageItemMergeNewBinding
import com.sysarix.kuasheng.im.model.ChatRecordBean
import com.sysarix.kuasheng.router.navigation.RouterManager

open class ChatRecordMessageProvider : BaseMsgViewHolder() {

    companion object {
        private const val TAG = "ChatRecordMessage"
    }

    /**
     * Row type code for chat records.
     */
    private val mItemViewType = 7

    override fun contentResId() = R.layout.message_item_merge_new

    override fun bindContentView() {
        KyLog.et(TAG, "bindContentView: chat record ")
        try {
            // Captured so the click opens the message bound here
            val msg = msgInfo
            val binding = MessageItemMergeNewBinding.bind(baseViewHolder.getView(R.id.chat_record_root))
            // Reset recycled state so nothing from a previous message remains if this one fails to bind
            binding.mergeTitle.text = ""
            binding.layoutMergeContent.removeAllViews()
            binding.root.setOnClickListener(null)
            // If fromJson gives null, the let block is skipped and the row stays empty with no
            // click.
            val bean = GsonUtils.fromJson(msg.content, ChatRecordBean::class.java)
            bean?.let { content ->
                binding.mergeTitle.text = content.title
                binding.layoutMergeContent.removeAllViews()
                // One TextView is added per summary entry. The code sets no limit on how many.
                for (summary in content.summaryList) {
                    val textView = TextView(context)
                    // End ellipsis combined with the single-line settings cuts a long summary to
                    // one line ending in "…".
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.setLines(1)
                    textView.maxLines = 1
                    textView.setTextColor(Color.parseColor("#929292"))
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                    textView.isSingleLine = true
                    textView.text = summary
                    textView.setLineSpacing(2f, 1f)
                    binding.layoutMergeContent.addView(textView)
                }
                binding.root.setOnClickListener {
                    RouterManager.jumpMergeMsgDetailActivity(
                        context, content.sessionId, content.sessionType,
                        CommonHelper.toJson(msg)
                    )
                }
            }


        } catch (e: Exception) {
            KyLog.et(TAG, "bindContentView: chat record bind failed: ${e.message}")
            e.printStackTrace()
        }
    }

    override val itemViewType: Int get() = mItemViewType

    override fun inflateContentView(baseViewHolder: BaseViewHolder) {
    }
}

/*
 * Shows a merged chat-record message as a title plus one grey, single-line, end-ellipsized row per
 * summary string, all parsed from the message content as a ChatRecordBean. Tapping the row opens
 * the merged-message detail screen with the record's session id and type, the whole message
 * serialized to JSON, and the onlyPreview flag.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.merge.provider

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.toJson
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.func.imsdk.model.ImMessage
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.model.ChatRecordBean
import com.sysarix.kuasheng.router.navigation.RouterManager
import com.umeng.analytics.autotrack.ClickTracker

/**
 * onlyPreview only travels with the detail-screen route. It does not change how this row is drawn.
 */
class MergeMsgChatRecordProvider(var onlyPreview: Boolean = false) :
    MergeMsgBaseProvider() {

    override fun contentResId(): Int? {
        return R.layout.view_merge_msg_viewholder_merge
    }

    override fun convert(helper: BaseViewHolder, item: ImMessage) {
        super.convert(helper, item)
        val data = GsonUtils.fromJson(item.content, ChatRecordBean::class.java)
        helper.getView<TextView>(R.id.merge_title).text = data.title
        // Row views are recycled, so summary lines left from a previously bound message must be
        // cleared before new ones are added. Otherwise they would pile up.
        helper.getView<ViewGroup>(R.id.layout_merge_content).removeAllViews()
        // An empty summaryList leaves the container empty, so only the title shows.
        for (index in data.summaryList.indices) {
            val textView = TextView(context)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setLines(1)
            textView.maxLines = 1
            textView.setTextColor(Color.parseColor("#929292"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.isSingleLine = true
            textView.text = data.summaryList[index]
            textView.setLineSpacing(2f, 1.0f)
            helper.getView<ViewGroup>(R.id.layout_merge_content).addView(textView)
        }
        // The listener is replaced on every bind, so it always captures this item's data rather
        // than that of an earlier message.
        helper.itemView.setOnClickListener {
            RouterManager.jumpMergeMsgDetailActivity(
                context,
                data.sessionId,
                data.sessionType,
                item.toJson(),
                onlyPreview
            )
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * This value separates chat-record rows from file rows (6) and image rows (1).
     */
    override val itemViewType: Int get() {
        return 7
    }
}

/*
 * Renders a collected merged-chat row from JSON content. The content is parsed into a chat record,
 * whose title becomes a highlighted heading and whose summary list becomes one single-line
 * TextView per entry. The content container is rebuilt from scratch on each bind, so its child
 * count matches the current record's summary count.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.common.kit.util.GsonUtils
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectMergeNewBinding
import com.sysarix.kuasheng.im.model.ChatRecordBean
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMergeMsgNewItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil

class CollectMergeNewBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeMergeMsgNewItem, CollectMergeNewBinder.ViewHolder>(context, itemClickListener) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_binder_collect_merge_new, parent, false))
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeMergeMsgNewItem
    ) {
        if (item.content == null)
            return
        // A null parse result ends the bind and leaves the title and summary views unchanged.
        var chatRecordBean: ChatRecordBean = GsonUtils.fromJson(
            item.content, ChatRecordBean::class.java
        ) ?: return
        holder.mBinding.mergeTitle.text = KeyWordUtil.matcherSearchTitle(
            Color.parseColor("#6760ef"),
            "${chatRecordBean.title}的聊天记录",
            item.searchKey
        )

        // Recycled holders still hold the previous item's lines, so the container is cleared
        // before adding; without this, a row bound three times with two summaries each would show
        // six lines.
        holder.mBinding.layoutMergeContent.removeAllViews()
        for (i in 0 until chatRecordBean.summaryList.size) {
            // Each view is created with the binder's context and styled in code: one line, end
            // ellipsis, 12sp grey text, with its summary highlighted against the search key.
            val textView = TextView(context)
            textView.ellipsize = TextUtils.TruncateAt.END
            textView.setLines(1)
            textView.maxLines = 1
            textView.setTextColor(Color.parseColor("#929292"))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            textView.isSingleLine = true
            textView.text = KeyWordUtil.matcherSearchTitle(
                Color.parseColor("#6760ef"),
                chatRecordBean.summaryList[i],
                item.searchKey
            )
            // Adds 2 pixels of extra spacing with a multiplier of 1, so the line height is
            // otherwise unchanged.
            textView.setLineSpacing(2.toFloat(), 1f)
            holder.mBinding.layoutMergeContent.addView(textView)
        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mBinding: ItemBinderCollectMergeNewBinding =
            ItemBinderCollectMergeNewBinding.bind(itemView)
    }
}

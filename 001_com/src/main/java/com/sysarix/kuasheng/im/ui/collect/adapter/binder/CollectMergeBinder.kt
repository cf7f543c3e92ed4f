/*
 * Renders a collected merged-chat row: the title gets a fixed suffix and search-key highlighting,
 * and the message thumbnail is split into lines that are each cut to the content view's width.
 * That width is only known after layout, so the trimming waits for a one-shot pre-draw listener
 * registered during bind. The listener rewrites the text and then cancels the pending draw, so the
 * view redraws with the truncated lines.
 */
package com.sysarix.kuasheng.im.ui.collect.adapter.binder

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.ItemBinderCollectMergeBinding
import com.sysarix.kuasheng.im.ui.collect.adapter.attach.MergeMsgsInfo
import com.sysarix.kuasheng.im.ui.collect.adapter.item.CollectTypeMergeMsgItem
import com.sysarix.kuasheng.im.ui.collect.listenner.CollectItemClickListener
import com.sysarix.kuasheng.my.utils.KeyWordUtil

open class CollectMergeBinder(context: Context, itemClickListener: CollectItemClickListener) :
    CollectBaseBinder<CollectTypeMergeMsgItem, CollectMergeBinder.ViewHolder>(context, itemClickListener) {

    override fun onCreateContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.item_binder_collect_merge, parent, false))
    }

    override fun onBindContentViewHolder(
        holder: ViewHolder,
        baseHolder: CollectBaseViewHolder<ViewHolder>,
        item: CollectTypeMergeMsgItem
    ) {
        // With no merged content the bind returns before any view is changed.
        if (item.content == null)
            return
        val mergeInfo: MergeMsgsInfo = item.content!!
        holder.mBinding.mergeTitle.text = KeyWordUtil.matcherSearchTitle(
            R.color.text_highlight_color,
            mergeInfo.title + "的聊天记录",
            item.searchKey
        )
        val fullText = mergeInfo.genMsgsThumb()
        // Trimming first means a trailing newline in the thumbnail does not produce an empty last
        // entry; for example, two message lines followed by a final newline split into exactly two
        // entries.
        val fullturns = fullText.trim().split("\n")
        holder.mBinding.mergeContent.viewTreeObserver.addOnPreDrawListener(object :
            ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener is removed first so it runs only once per bind instead of on every
                // later frame.
                holder.mBinding.mergeContent.viewTreeObserver.removeOnPreDrawListener(this)
                // Each line is ellipsized on its own against the measured view width, so every
                // entry keeps to one visual line and ends in an ellipsis when it is too long.
                val newFullTurns = Array<CharSequence>(fullturns.size) {
                    TextUtils.ellipsize(
                        fullturns[it], holder.mBinding.mergeContent.paint,
                        holder.mBinding.mergeContent.width.toFloat(),
                        TextUtils.TruncateAt.END
                    )
                }
                val realText = TextUtils.join("\n", newFullTurns)
                holder.mBinding.mergeContent.text = KeyWordUtil.matcherSearchTitle(
                    R.color.text_highlight_color,
                    realText, item.searchKey
                )
                // Returning false cancels this draw pass; setting the new text triggers a fresh
                // layout and draw with the truncated lines.
                return false //break paint
            }
        })

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mBinding: ItemBinderCollectMergeBinding = ItemBinderCollectMergeBinding.bind(itemView)
    }
}

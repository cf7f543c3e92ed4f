/*
 * Binds custom emoticons into a grid of single image views. Each cell takes its top margin from
 * its row, and its image from either a numeric index or the emoji text.
 */
package com.sysarix.kuasheng.im.ui.chat.emoji

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.im.model.CustomEmoticonBean

class EmojiAdapter(list: MutableList<CustomEmoticonBean>) :
    BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>(
        R.layout.single_imageview,
        list
    ) {
    companion object {
        private const val TAG = "EmojiAdapter"

        /**
         * 默认列数
         * */
        private const val DEFAULT_SPAN_COUNT = 6
    }

    override fun convert(holder: BaseViewHolder, entity: CustomEmoticonBean) {
        val position = holder.adapterPosition
        KyLog.et(TAG, "convert: $position")
        // Uses the grid's real column count when a GridLayoutManager is attached, and otherwise
        // falls back to six columns.
        val spanCount = (recyclerView?.layoutManager as? GridLayoutManager)?.spanCount
            ?: DEFAULT_SPAN_COUNT
        // Only the first row gets no top gap. With 6 columns, positions 0 to 5 get a margin of 0
        // and position 6 gets 14dp.
        holder.itemView.setMargin(0, if (position < spanCount) 0 else dp2px(14f), 0, 0)
        entity.run {
            // An index of -1 means there is no built-in index, so the drawable is looked up by
            // emojiText instead, with null passed as an empty string.
            val icon = if (index != -1) {
                EmojiManager.getDisplayDrawable(context, index)
            } else {
                EmojiManager.getDrawable(context, emojiText ?: "")
            }
            holder.setImageDrawable(R.id.single_iv, icon)
        }
    }
}

package com.sysarix.kuasheng.im.widget

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.emoji.EmojiManager
import com.sysarix.kuasheng.im.model.CustomEmoticonBean

/**
 * The grid of one built-in emoji page in the emoji panel: each cell the emoji's picture, the
 * page's last cell the delete key.
 */
class TerritoryEmojiAdapter(list: List<CustomEmoticonBean>) :
    BaseQuickAdapter<CustomEmoticonBean, BaseViewHolder>(R.layout.single_imageview, list.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: CustomEmoticonBean) {
        if (item.isDeleteIcon()) {
            holder.setImageResource(R.id.single_iv, R.mipmap.emoji_del)
        } else {
            val icon = if (item.index != -1) {
                EmojiManager.getDisplayDrawable(context, item.index)
            } else {
                EmojiManager.getDrawable(context, item.emojiText ?: "")
            }
            holder.setImageDrawable(R.id.single_iv, icon)
        }
    }
}

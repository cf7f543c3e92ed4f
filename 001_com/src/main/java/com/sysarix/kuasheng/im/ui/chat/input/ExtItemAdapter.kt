/*
 * Binds each extension entry. It sets the entry's top margin by row first, then lets the extension
 * bind its own view.
 */
package com.sysarix.kuasheng.im.ui.chat.input

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.common.kit.ext.dp2px
import com.sysarix.kuasheng.common.ui.ext.setMargin
import com.sysarix.kuasheng.im.ui.chat.ext.BaseExt

internal class ExtItemAdapter(
    private val panel: MessageInputPanel,
    layoutResId: Int,
    data: MutableList<BaseExt>,
) : BaseQuickAdapter<BaseExt, BaseViewHolder>(layoutResId, data) {
    override fun convert(holder: BaseViewHolder, item: BaseExt) {
        var topMargin: Int
        // Positions 0 to 4 form the first row of the five-column grid, and that row gets extra top
        // spacing.
        if (holder.adapterPosition < 5) {
            topMargin = dp2px(22f)

            // When the visitor-invisible checkbox is visible, the first row gets 22 + 42 = 64 dp.
            // Otherwise the 22 dp is replaced by 42 dp alone.
            if (panel.binding.corpTeamVisitorInvisibleCheckbox.visibility == View.VISIBLE) {
                topMargin += dp2px(42f)
            } else {
                topMargin = dp2px(42f)
            }
        } else {
            // Every later row uses the same 22 dp gap.
            topMargin = dp2px(22f)
        }
        holder.itemView.setMargin(topMargin = topMargin)
        item.bindData(holder)
    }
}

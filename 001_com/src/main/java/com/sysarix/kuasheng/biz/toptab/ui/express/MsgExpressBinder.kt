/*
 * Binds one MsgExpressModel to a recycled item view by showing its icon, toggling the unread
 * marker and attaching its click listener to the item's root. The first item gets a wider left
 * padding than the rest, and top, right and bottom padding are left as they are.
 */
package com.sysarix.kuasheng.biz.toptab.ui.express

import android.view.View
import com.sysarix.kuasheng.biz.toptab.databinding.ItemMsgExpressBinding
import com.sysarix.kuasheng.common.ui.R
import com.sysarix.kuasheng.common.ui.recyclerview.adapter.BaseItemViewBinder

class MsgExpressBinder : BaseItemViewBinder<MsgExpressModel, ItemMsgExpressBinding>() {

    override fun onBindViewHolder(
        binding: ItemMsgExpressBinding,
        item: MsgExpressModel,
        position: Int
    ) {
        binding.apply {
            msgExpressImg.setImageResource(item.icon)
            // INVISIBLE rather than GONE keeps the marker's space reserved in the layout.
            msgExpressHasUnread.visibility = if (item.hasUnread) View.VISIBLE else View.INVISIBLE
            msgExpressParent.setOnClickListener(item.onClickListener)
            if (position == 0) {
                msgExpressParent.setPadding(
                    msgExpressParent.resources.getDimensionPixelSize(R.dimen.dp_18),
                    msgExpressParent.paddingTop,
                    msgExpressParent.paddingRight,
                    msgExpressParent.paddingBottom,
                )
            } else {
                // Both branches set the padding because a recycled view may still carry the
                // padding from another position.
                msgExpressParent.setPadding(
                    msgExpressParent.resources.getDimensionPixelSize(R.dimen.dp_12),
                    msgExpressParent.paddingTop,
                    msgExpressParent.paddingRight,
                    msgExpressParent.paddingBottom,
                )
            }
        }
    }
}

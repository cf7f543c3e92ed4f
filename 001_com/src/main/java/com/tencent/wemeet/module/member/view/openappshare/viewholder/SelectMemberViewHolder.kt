/*
 * Renders one selectable member row by passing the whole Variant to the item view's initData; the
 * holder keeps no state of its own.
 */
package com.tencent.wemeet.module.member.view.openappshare.viewholder

import com.tencent.wemeet.module.member.view.openappshare.SelectMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SelectMemberViewHolder(itemView: SelectMemberItemView) :
    BindableViewHolder<Variant>(itemView) {

    override fun onBind(pos: Int, item: Variant) {
        (itemView as SelectMemberItemView).initData(item)
    }
}

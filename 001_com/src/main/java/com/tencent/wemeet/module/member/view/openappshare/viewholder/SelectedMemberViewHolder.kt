/*
 * Renders one already-selected member row: onBind casts itemView back to the constructor's
 * SelectedMemberItemView type and passes the Variant to initData.
 */
package com.tencent.wemeet.module.member.view.openappshare.viewholder

import com.tencent.wemeet.module.member.view.openappshare.SelectedMemberItemView
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class SelectedMemberViewHolder(itemView: SelectedMemberItemView) :
    BindableViewHolder<Variant>(itemView) {

    override fun onBind(pos: Int, item: Variant) {
        (itemView as SelectedMemberItemView).initData(item)
    }
}

/*
 * A list view holder for Variant items whose onBind leaves the item view exactly as inflated.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class TwoMemberViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
    override fun onBind(pos: Int, item: Variant) {
    }
}

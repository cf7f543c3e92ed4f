/*
 * The item view must be an InMeetingVideosSpeakerView. Binding passes the item's "big_view" map to
 * updateMainView and skips items that lack it.
 */
package com.tencent.wemeet.module.video.view

import android.view.View
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class BigSmallViewHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
    override fun onBind(pos: Int, item: Variant) {
        (itemView as InMeetingVideosSpeakerView).updateMainView(
            item.asMap().getMap("big_view") ?: return
        )
    }
}

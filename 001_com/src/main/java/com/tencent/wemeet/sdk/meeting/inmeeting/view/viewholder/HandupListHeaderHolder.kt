/*
 * Binds a section header in the hand-raise list. It shows the item's "section_name" when the key
 * exists; otherwise it shows the integer "index" as text, so an index of 3 displays "3".
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder

class HandupListHeaderHolder(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

    override fun onBind(pos: Int, item: Variant.Map) {
        val tvHeader = itemView.findViewById<TextView>(R.id.handupHeaderTitle)

        if (item.has("section_name")) {
            tvHeader.text = item.getString("section_name")
        } else {
            tvHeader.text = item.getInt("index").toString()
        }

    }

}

/*
 * Shared base for the webinar member lists, giving them a default vertical LinearLayoutManager
 * with item animations turned off. Subclasses supply the adapter, which must be a
 * BaseBindableAdapter for notifyDataSetChanged to work. MemberHolder binds each row's Variant into
 * a WebinarClickableItem and opens its menu with controller on a tap.
 */
package com.tencent.wemeet.module.member.view.webinar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BaseBindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.inmeeting.view.webinar.WebinarMembersControllerHolder
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView

@WemeetModule(name = "member")
abstract class WebinarBaseRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PoolSizeableRecyclerView(context, attrs, defStyleAttr), WebinarMembersControllerHolder {
    init {
        layoutManager = LinearLayoutManager(context)
        // A null animator makes inserts, removals and changes appear at once, with no animation.
        itemAnimator = null
    }

    open fun notifyDataSetChanged(list: Variant.List) {
        // Copies the Variant.List into a mutable list and hands it to the adapter.
        @Suppress("UNCHECKED_CAST")
        (adapter as BaseBindableAdapter<Variant>).notifyDataSetChanged(list.toMutableList())
    }

    open inner class MemberHolder(itemView: View) : BindableViewHolder<Variant>(itemView) {
        /**
         * The item view must be a WebinarClickableItem, or the cast throws.
         */
        override fun onBind(pos: Int, item: Variant) {
            (itemView as WebinarClickableItem).setUserIndex(item)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            val itemView = itemView as WebinarClickableItem
            // Taps on rows whose userItemClickable flag is false are ignored.
            if (itemView.userItemClickable) {
                itemView.showMenu(controller, item)
            }
        }
    }
}

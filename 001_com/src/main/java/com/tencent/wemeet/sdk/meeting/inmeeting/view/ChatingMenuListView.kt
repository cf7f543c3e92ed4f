/*
 * Horizontal strip of menu items backed by Variant data. Each item is read as a map whose "title"
 * string fills the row's text view, and a tap forwards that map to the registered ClickCallback.
 * setData passes the adapter a mutable list built from a copy of the incoming list, and white
 * vertical dividers separate the items. Both bind and tap recycle the map they obtained back into
 * SubVariantPool once they are done with it.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

class ChatingMenuListView(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    interface ClickCallback {
        fun onItemClick(data: Variant.Map)
    }

    /**
     * 平铺的Adapter
     */
    private val mAdapter: BindableAdapter<Variant>

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter starts with an empty mutable list until setData is called.
        mAdapter = BindableAdapter(
                { itemView -> ViewHolderCommon(itemView) },
                R.layout.wm_chatting_menu_list_item,
                Variant.CREATOR.newList().toMutableList()
        )
        adapter = mAdapter

        addItemDecoration(VerticalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.wm_member_menu_view_item_divider_height)
                .color(Color.WHITE).build())
    }

    /**
     * While this is null, taps are ignored.
     */
    private var mItemClickListener: ClickCallback? = null

    fun setData(dataList: Variant.List) {
        mAdapter.notifyDataSetChanged(dataList.copy().toMutableList())
    }

    fun setOnItemClickListener(listener: ClickCallback) {
        mItemClickListener = listener
    }

    private inner class ViewHolderCommon(itemView: View) : BindableViewHolder<Variant>(itemView) {

        override fun onBind(pos: Int, item: Variant) {
            val map = item.asMap()
            val tv = itemView.findViewById<TextView>(R.id.chattingMenuListItemTv)

            tv.text = map.getString("title")

            // The map goes back to the pool only after its title has been read, so it must not be
            // used past this point.
            SubVariantPool.recycleMap(map)
        }

        override fun onSingleTap(pos: Int, item: Variant) {
            val map = item.asMap()
            // The map is recycled as soon as the callback returns, so the listener should read
            // what it needs during the call.
            mItemClickListener?.onItemClick(map)

            SubVariantPool.recycleMap(map)
        }
    }
}

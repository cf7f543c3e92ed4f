/*
 * A horizontal RecyclerView of chat-message menu entries whose contents come from a view model. A
 * long press sends the message item to the view model, which pushes the resulting menu through
 * onUpdateList. That list is copied, reported to the callback and rebound in the adapter. Tapping
 * an entry sends its "type" to the view model and the whole entry map to the callback. sourceType
 * reaches the view model as viewParams and must be set before the view model reads it.
 */
package com.tencent.wemeet.module.chat.view.menu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.module.chat.R
import com.tencent.wemeet.module.chat.view.InMeetingChatListView
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.appcommon.mvvm.MVVMView
import com.tencent.wemeet.sdk.appcommon.mvvm.annotation.VMProperty
import com.tencent.wemeet.sdk.appcommon.mvvm.getViewModel
import com.tencent.wemeet.sdk.appcommon.pooling.SubVariantPool
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration

@WemeetModule(name = "chat")
class ChatMessageMenuListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RecyclerView(context, attrs, defStyleAttr), MVVMView<StatefulViewModel> {
    /**
     * Remains -1 until setSourceType is called; viewParams wraps it as an int Variant.
     */
    private var sourceType = -1

    interface Callback {
        fun onMenuItemClick(data: Variant.Map)
        fun onMenuItemDataUpdate(items:Variant.List)
    }

    private val mAdapter: BindableAdapter<Variant>
    private var mCallback: Callback? = null

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The adapter starts with an empty list, so no items show until onUpdateList delivers
        // some.
        mAdapter = BindableAdapter<Variant>(
                { ViewHolderMenu(it) },
                R.layout.wm_item_message_menu,
                Variant.CREATOR.newList(),
        )
        adapter = mAdapter
        // Adds white vertical dividers between items, with their size taken from the dimension
        // resource.
        addItemDecoration(
                VerticalDividerItemDecoration.Builder(context).sizeResId(R.dimen.wm_member_menu_view_item_divider_height)
                        .color(Color.WHITE).build()
        )
    }

    override val viewParams: Variant
        get() = Variant.CREATOR.ofInt(sourceType).variant

    override val viewModelType: Int get() {
        return 6
    }

    fun setSourceType(sourceType: Int) {
        this.sourceType = sourceType
    }

    fun onChatMessageLongPress(tagInfo: InMeetingChatListView.TagInfo) {
        getViewModel().handle(455619, tagInfo.item)
    }

    /**
     * An empty list returns early, so the entries already shown stay and the callback is not told.
     * Otherwise the callback and the adapter receive the same copy.
     */
    @VMProperty(name = 365187)
    fun onUpdateList(items: Variant.List) {
        val menuItems = items.copy()
        if (menuItems.isEmpty()) {
            return
        }
        mCallback?.onMenuItemDataUpdate(menuItems)
        mAdapter.notifyDataSetChanged(menuItems)
    }

    fun setCallback(callback: Callback) {
        mCallback = callback
    }

    private inner class ViewHolderMenu(itemView: View) : BindableViewHolder<Variant>(itemView) {
        override fun onBind(pos: Int, item: Variant) {
            // The map goes back to SubVariantPool once the title is read, so it must not be used
            // after this method returns.
            val data = item.asMap()
            (itemView.findViewById<View>(R.id.tvMenuItem) as TextView).text = data.getString("title")
            SubVariantPool.recycleMap(data)
        }

        /**
         * The view model gets the entry's "type" first and the callback gets the full map next.
         * The map is then recycled, so the callback must not keep data beyond its return.
         */
        override fun onSingleTap(pos: Int, item: Variant) {
            val data = item.asMap()
            this@ChatMessageMenuListView.getViewModel().handle(276857, data.get("type"))
            mCallback?.onMenuItemClick(data)
            SubVariantPool.recycleMap(data)
        }
    }
}

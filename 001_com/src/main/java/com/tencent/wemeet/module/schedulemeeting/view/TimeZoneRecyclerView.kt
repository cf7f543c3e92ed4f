/*
 * Lists time zones as a single-choice RecyclerView whose selection is managed by a
 * SelectionTracker keyed by Long ids. The adapter uses each row's position as its stable id, so a
 * key, an item id and a position are the same number, and the key provider, details lookup and
 * view holder rely on that to map between them. The host first fills the rows with updateList and
 * then calls scrollToTop to scroll to and select the current zone. Only after that does a user's
 * pick post a SelectTimeZoneEvent with the row index and close the hosting activity.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.module.schedulemeeting.activity.TimeZoneListActivity
import com.tencent.wemeet.module.schedulemeeting.databinding.WmItemTimezoneBinding
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.event.SelectTimeZoneEvent
import org.greenrobot.eventbus.EventBus

@WemeetModule(name = "schedule_meeting")
class TimeZoneRecyclerView(context: Context, attr: AttributeSet?) : RecyclerView(context, attr) {

    private lateinit var mAdapter: TimeZoneAdapter<Variant.Map>
    private lateinit var tracker: SelectionTracker<Long>

    init {
        mAdapter =
            TimeZoneAdapter<Variant.Map>({ itemView: View -> VH(itemView) }, R.layout.wm_item_timezone)
        adapter = mAdapter
        layoutManager = LinearLayoutManager(context)
        // The tracker holds one selected key at a time; keys come from the provider in the cached
        // scope, and the details lookup maps touches to rows.
        tracker = SelectionTracker.Builder<Long>(
            "timeZoneTracker",
            this,
            TimeZoneItemKeyProvider(ItemKeyProvider.SCOPE_CACHED, this),
            TimeZoneDetailsLookUp(this),
            StorageStrategy.createLongStorage()
        )
            .withSelectionPredicate(
                SelectionPredicates.createSelectSingleAnything()
            )
            .build()
    }

    fun updateList(data: Variant.List) {
        val list = mutableListOf<Variant.Map>()
        // Rebuilds the adapter's whole list from the given data on every call.
        data.forEach { list.add(it.asMap().copy()) }
        mAdapter.notifyDataSetChanged(list)
    }

    fun scrollToTop(index: Int) {
        (layoutManager as LinearLayoutManager).apply {
            // Puts the given row at the top of the viewport with an offset of 0.
            scrollToPositionWithOffset(index, 0)
        }
        // The row is selected before the observer is registered, so this initial selection neither
        // posts an event nor finishes the activity.
        tracker.select(index.toLong())
        tracker.addObserver(
            object : SelectionTracker.SelectionObserver<Long>() {
                // Any later selection posts the key as the zone index and finishes the host;
                // deselects are ignored. This assumes the context is a TimeZoneListActivity.
                override fun onItemStateChanged(key: Long, selected: Boolean) {
                    super.onItemStateChanged(key, selected)
                    if (!selected) return
                    EventBus.getDefault()
                        .post(SelectTimeZoneEvent(key.toInt()))
                    (context as TimeZoneListActivity).finish()
                }
            })
    }

    private inner class TimeZoneDetailsLookUp(
        private var recyclerView: RecyclerView
    ) : ItemDetailsLookup<Long>() {

        override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
            val view = recyclerView.findChildViewUnder(e.x, e.y)
            if (view != null) {
                val viewHolder = recyclerView.getChildViewHolder(view)
                return (viewHolder as VH).getItemDetails()
            }
            // Returning null when the touch is not over a child lets the tracker ignore that
            // touch.
            return null
        }
    }

    private inner class VH(itemView: View) : BindableViewHolder<Variant.Map>(itemView) {

        val binding = WmItemTimezoneBinding.bind(itemView)

        override fun onBind(pos: Int, item: Variant.Map) {
            // A row bound while nothing is selected is left as it was; once a selection exists,
            // each bound row gets its desc text and its selected state.
            val str = if (!tracker.hasSelection()) {
                return
            } else {
                getDescription(item)
            }
            itemView.run {
                binding.run {
                    // Position serves as the key here because item ids equal positions; for
                    // example, row 4 is checked as key 4.
                    tvZoneTime.isSelected = this@TimeZoneRecyclerView.tracker.isSelected(pos.toLong())
                    tvZoneTime.text = str
                }
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> = object : ItemDetailsLookup.ItemDetails<Long>() {
            // The key is the holder's item id, which matches its adapter position under this
            // adapter's ids.
            override fun getSelectionKey(): Long? = this@VH.itemId
            override fun getPosition(): Int = this@VH.adapterPosition
        }
    }

    private inner class TimeZoneItemKeyProvider(
        scop: Int,
        private var recyclerView: RecyclerView
    ) : ItemKeyProvider<Long>(scop) {

        override fun getKey(position: Int): Long? = recyclerView.adapter?.getItemId(position)

        /**
         * Returns -1 when no laid-out holder has that id, such as a row that has scrolled out of
         * view.
         */
        override fun getPosition(key: Long): Int =
            recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: -1
    }

    // Stable ids equal to the item position, used as selection keys
    private inner class TimeZoneAdapter<T : Any>(
        viewHolderCreator: (View) -> BindableViewHolder<T>,
        layoutId: Int
    ) : BindableAdapter<T>(viewHolderCreator, layoutId) {

        init {
            setHasStableIds(true)
        }

        override fun getItemId(position: Int): Long = position.toLong()
    }

    fun getDescription(data: Variant.Map): String {
        var desc = ""
        // A map without "desc" yields an empty string.
        if (data.has("desc")) {
            desc = data.getString("desc")
        }
        return desc
    }
}

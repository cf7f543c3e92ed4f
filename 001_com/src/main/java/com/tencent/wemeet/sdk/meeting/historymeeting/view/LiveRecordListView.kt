/*
 * Renders live-recording entries as a vertical list in which each row can be swiped to reveal
 * delete and copy-link buttons. Rows are bound from Variant.Map entries held by a BindableAdapter,
 * and notifyUserListSetChanged replaces the whole list at once. Taps on a row's content, delete or
 * copy-link views are not handled locally: each sends the row's adapter position to the view model
 * given through setViewModel and is also reported to ClickTracker. setViewModel must be called
 * first, or those taps are dropped.
 */
package com.tencent.wemeet.sdk.meeting.historymeeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wemeet.sdk.R
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.list.BindableAdapter
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.SwipeMenuLayout
import com.umeng.analytics.autotrack.ClickTracker

/**
 * Description: wm_live_record_list_item 使用了 BindableAdapter
 */
@WemeetModule(name = "app")
class LiveRecordListView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RecyclerView(context, attrs) {

    private val mAdapter: BindableAdapter<Variant.Map>
    /**
     * Null until setViewModel is called. Every handler uses a safe call, so taps made before then
     * send nothing.
     */
    private var mViewMode: StatefulViewModel? = null

    init {
        layoutManager = LinearLayoutManager(context)
        mAdapter = BindableAdapter(
            { itemView: View -> LiveRecordViewHolder(itemView) },
            R.layout.wm_live_record_list_item
        )
        adapter = mAdapter
    }

    fun setViewModel(vm: StatefulViewModel) {
        mViewMode = vm

    }

    fun notifyUserListSetChanged(data: List<Variant.Map>) {
        // Clears and refills the adapter's own list, then redraws every row. Later changes to the
        // passed list itself do not reach the rows shown.
        mAdapter.data.clear()
        mAdapter.data.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    private inner class LiveRecordViewHolder(itemView: View) :
        BindableViewHolder<Variant.Map>(itemView) {

        // 直播录制列表的标题
        private val theme = itemView.findViewById<TextView>(R.id.theme)
        // 录制文件的时间
        private val date = itemView.findViewById<TextView>(R.id.date)
        // 文件过期提示语
        private val fileExpired = itemView.findViewById<TextView>(R.id.fileExpired)
        private val arrow = itemView.findViewById<TextView>(R.id.tvArrow)

        private val deleteRecord = itemView.findViewById<TextView>(R.id.deleteRecord)
        private val copyLinkRecord = itemView.findViewById<TextView>(R.id.copyLinkRecord)
        private val swipeMenuLayout: SwipeMenuLayout = itemView.findViewById(R.id.swipeMenuLayout)


        init {
            itemView.findViewById<View>(R.id.swipeContent).setOnClickListener { view ->
                swipeMenuLayout.isLeftSwipe
                // adapterPosition can be NO_POSITION (-1) or stale while a row is being removed,
                // so the bounds check runs before indexing the data list.
                val adapterPosition = adapterPosition
                if (adapterPosition in 0 until mAdapter.data.size) {
                    onSingleTap(adapterPosition, mAdapter.data[adapterPosition])
                }
                ClickTracker.trackViewOnClick(view)
            }
            itemView.findViewById<View>(R.id.deleteRecord).setOnClickListener { view ->
                swipeMenuLayout.quickClose()
                val adapterPosition = adapterPosition
                mViewMode?.handle(884218, Variant.ofInt(adapterPosition))
                ClickTracker.trackViewOnClick(view)
            }
            itemView.findViewById<View>(R.id.copyLinkRecord).setOnClickListener { view ->
                swipeMenuLayout.quickClose()
                val adapterPosition = adapterPosition
                mViewMode?.handle(458398, Variant.ofInt(adapterPosition))
                ClickTracker.trackViewOnClick(view)
            }
        }

        /**
         * Reached only through the content click listener above, which passes a position already
         * checked to be in range.
         */
        override fun onSingleTap(pos: Int, item: Variant.Map) {
            mViewMode?.handle(306574, Variant.ofInt(pos))
        }

        override fun onBind(pos: Int, item: Variant.Map) {
            theme.text = item.get("LiveRecordListMobileRecordListFields_kStringLiveRecordSubject").asString()
            date.text = item.get("LiveRecordListMobileRecordListFields_kStringLiveRecordDate").asString()
            deleteRecord.text = item.get("LiveRecordListMobileRecordListFields_kStringLiveRecordDeleteButtonText").asString()
            copyLinkRecord.text = item.get("LiveRecordListMobileRecordListFields_kStringLiveRecordCopyLinkButtonText").asString()

            // An expired row swaps the navigation arrow for the expiry text. Both visibilities are
            // set in each branch because a recycled holder keeps whatever the previous row left.
            val expired = item.get("LiveRecordListMobileRecordListFields_kBooleanLiveRecordIsExpired").asBoolean()
            if (expired) {
                fileExpired.text = item.get("LiveRecordListMobileRecordListFields_kStringLiveRecordExpiredText").asString()
                fileExpired.visibility = View.VISIBLE
                arrow.visibility = View.GONE
            } else {
                fileExpired.visibility = View.GONE
                arrow.visibility = View.VISIBLE
            }
        }


    }

}

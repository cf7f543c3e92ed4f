/*
 * Adapter over Variant maps that renders either a period item row or a loading row. Item holders
 * share one callback object. It forwards clicks to the listener given by setItemClickListener and
 * lets a holder peek at the next item. isItemHeader groups consecutive items that have the same
 * title and subtitle. The context and month flag are handed to holders when they are created, so
 * they must be set before the list first lays out.
 */
package com.tencent.wemeet.module.periodmeeting.view

import android.content.Context

import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.module.periodmeeting.view.viewholder.PeriodListItemViewHolder
import com.tencent.wemeet.module.periodmeeting.view.viewholder.PeriodListLoadingViewHolder
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.base.widget.list.MultiTypeBindableAdapter

class PeriodListAdapter : MultiTypeBindableAdapter<Variant.Map>() {

    private var context: Context? = null
    private var mListItemListener: PeriodSubItemCallBack? = null
    private var mIsRecurringMonthType = false

    /**
     * Any map containing the "more" key becomes a loading row, whatever its value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].has("more")) VIEW_TYPE_LOADING else VIEW_TYPE_INFO
    }

    fun setContext(ctx: Context) {
        context = ctx
    }

    override fun createViewHolder(
        inflater: SimpleLayoutInflater,
        viewType: Int
    ): BindableViewHolder<Variant.Map> {
        // Every view type other than VIEW_TYPE_INFO gets a loading holder.
        return if (viewType == VIEW_TYPE_INFO) {
            PeriodListItemViewHolder(
                context,
                inflater.inflate(R.layout.wm_item_period_list_sub),
                mItemCallBack,
                mIsRecurringMonthType
            )
        } else {
            PeriodListLoadingViewHolder(
                context,
                inflater.inflate(R.layout.wm_item_period_list_loading)
            )
        }
    }

    /**
     * getNextOne returns null past the end: with itemCount 3, current 2 gives null, while current
     * 1 returns item 2.
     */
    private val mItemCallBack = object : PeriodListItemViewHolder.PeriodItemCallBack {
        override fun onClick(pos: Int, item: Variant.Map) {
            mListItemListener?.onClick(pos, item)
        }

        override fun getNextOne(current: Int): Variant.Map? {
            return if (current + 1 >= itemCount) {
                null
            } else {
                getItem(current + 1)
            }
        }
    }

    /**
     * Position 0 is always a header. A later position is a header when its title plus subtitle
     * differs from the previous item's: titles A, A, B give headers at 0 and 2.
     */
    fun isItemHeader(position: Int): Boolean {
        return when (position) {
            0 -> true
            else -> (getMainTitle(position - 1) + getSubTitle(position - 1)) != (getMainTitle(
                position
            ) + getSubTitle(position))
        }
    }

    fun getMainTitle(position: Int): String {
        return getItem(position).getString("title")
    }

    fun getSubTitle(position: Int): String {
        return getItem(position).getString("subtitle")
    }

    fun setItemClickListener(listener: PeriodSubItemCallBack) {
        mListItemListener = listener
    }

    /**
     * Read only when an item holder is created, so rows that already exist keep the earlier value.
     */
    fun setRecurringTypeMonth(isMonth: Boolean) {
        mIsRecurringMonthType = isMonth
    }

    interface PeriodSubItemCallBack {
        fun onClick(pos: Int, item: Variant.Map)
    }

    companion object {
        private const val TAG = "PeriodListAdapter"
        private const val VIEW_TYPE_INFO = 0
        private const val VIEW_TYPE_LOADING = 1
    }
}

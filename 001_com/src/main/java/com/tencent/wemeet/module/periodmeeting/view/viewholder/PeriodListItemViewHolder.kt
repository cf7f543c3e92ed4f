/*
 * Binds one row of the period-meeting list from a Variant.Map: it lays out the date, weekday, time
 * and state text in columns and forwards taps to a PeriodItemCallBack. The owner supplies both the
 * tap handler and getNextOne, which onBind queries to decide how far the row's bottom divider is
 * indented. Column offsets come from one of two fixed sets of dp margins, chosen once per holder
 * by isMonthType. Text colors depend on the item's is_highlighted flag and are applied only when a
 * Context was passed in.
 */
package com.tencent.wemeet.module.periodmeeting.view.viewholder

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tencent.wemeet.ktextensions.toColorOrDefault
import com.tencent.wemeet.module.periodmeeting.R
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.base.widget.list.BindableViewHolder
import com.tencent.wemeet.sdk.util.DisplayUtil

class PeriodListItemViewHolder(ctx: Context?, itemView: View, private var callBack: PeriodItemCallBack, private var isMonthType: Boolean) :
    BindableViewHolder<Variant.Map>(itemView) {

    /**
     * Left margins in dp, applied through DisplayUtil.dip2px. The month set pushes each column
     * further right; for example, the weekday starts at 115 instead of 80.
     */
    companion object {
        private const val NORMAL_WEEK_MARGIN = 80f
        private const val NORMAL_TIME_MARGIN = 150f
        private const val NORMAL_STATE_MARGIN = 279f

        private const val MONTH_WEEK_MARGIN = 115f
        private const val MONTH_TIME_MARGIN = 178f
        private const val MONTH_STATE_MARGIN = 307f

        /**
         * Divider indents: 0 lets the line start at the row's left edge, and 16 indents it.
         */
        private const val LINE_DATA_HEADER = 0f
        private const val LINE_DATA_DATA = 16f
    }

    private val tvData = itemView.findViewById<TextView>(R.id.tvDate)
    private val tvWeek = itemView.findViewById<TextView>(R.id.tvWeek)
    private val tvTime = itemView.findViewById<TextView>(R.id.tvTime)
    private val tvState = itemView.findViewById<TextView>(R.id.tvState)
    private val ivMore = itemView.findViewById<ImageView>(R.id.ivMore)
    private val ivLine = itemView.findViewById<View>(R.id.ivLine)

    private val context = ctx

    override fun onSingleTap(pos: Int, item: Variant.Map) {
        callBack.onClick(pos, item)
    }

    override fun onBind(pos: Int, item: Variant.Map) {
        // With a null Context this whole block is skipped, so the arrow visibility and the three
        // text colors stay as the view already has them.
        context?.let { ct ->
            if (item.getBoolean("is_highlighted")) {
                ivMore.visibility = View.GONE
                tvData.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_b3))
                tvWeek.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_b3))
                tvTime.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_b3))
            } else {
                ivMore.visibility = View.VISIBLE
                tvData.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_k8))
                tvWeek.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_k6))
                tvTime.setTextColor(ContextCompat.getColor(ct, com.tencent.wemeet.sdk.util.R.color.wm_k6))
            }
        }

        tvData.text = item.getString("date_text")
        tvWeek.text = item.getString("week_date_text")
        tvTime.text = item.getString("time_text")
        // The map holds the color without '#', so a value such as "FF6A00" is turned into
        // "#FF6A00" before conversion. An empty value leaves tvState's current color untouched.
        if (!TextUtils.isEmpty(item.getString("state_text_color"))) tvState.setTextColor(("#" + item.getString("state_text_color")).toColorOrDefault())
        tvState.text = item.getString("state_text")

        // Margins are rewritten on every bind by mutating the views' existing layout params in
        // place, which requires those params to be RelativeLayout.LayoutParams.
        if (isMonthType) {
            (tvWeek.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(MONTH_WEEK_MARGIN)
            (tvTime.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(MONTH_TIME_MARGIN)
            (tvState.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(MONTH_STATE_MARGIN)
        } else {
            (tvWeek.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(NORMAL_WEEK_MARGIN)
            (tvTime.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(NORMAL_TIME_MARGIN)
            (tvState.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(NORMAL_STATE_MARGIN)
        }

        // A row followed by an item with the same title gets the 16 dp indented divider, and a row
        // followed by a different title gets 0. The last row, where getNextOne returns null, gets
        // 16. For example, titles Mon, Mon, Tue give 16, 0, 16.
        callBack.getNextOne(pos)?.let { nextOne ->
            if (item.getString("title").equals(nextOne.getString("title"))) {
                (ivLine.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(LINE_DATA_DATA)
            } else {
                (ivLine.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(LINE_DATA_HEADER)
            }
        } ?: run {
            (ivLine.layoutParams as RelativeLayout.LayoutParams).leftMargin = DisplayUtil.dip2px(LINE_DATA_DATA)
        }

    }

    /**
     * Implemented by the list's owner. onClick receives taps from onSingleTap, and onBind calls
     * getNextOne with the row's own position, treating null as no following row.
     */
    interface PeriodItemCallBack {
        fun onClick(pos: Int, item: Variant.Map)
        fun getNextOne(current: Int): Variant.Map?
    }
}

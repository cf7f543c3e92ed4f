/*
 * Binds one calendar entry row: a title with an optional owner prefix and colour span, a time
 * range or all-day label, type and conflict badges, a date column, and a timeline dot with top and
 * bottom connectors. It inspects the neighbouring adapter items to decide whether the date column
 * shows and whether the connectors join entries on the same day. It compares entry times with the
 * current clock to dim past entries and highlight the ongoing one. Tapping the card hands the
 * entry to CalendarDetailHelper, and the whole list is refreshed when it calls back.
 */
package com.sysarix.kuasheng.biz.calendar.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysarix.kuasheng.biz.calendar.R
import com.sysarix.kuasheng.biz.calendar.databinding.ItemCalendarListItemBinding
import com.sysarix.kuasheng.biz.calendar.helper.CalendarDetailHelper
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.getReplaceTitle
import com.sysarix.kuasheng.biz.calendar.model.isDecryptable
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Calendar

class CalendarListItemViewHolder(
    override val itemViewType: Int, @LayoutRes
    override val layoutId: Int = R.layout.item_calendar_list_item
) : BaseItemProvider<Any>() {

    override fun convert(helper: BaseViewHolder, item: Any) {
        item as CalendarItemModel
        val binding = ItemCalendarListItemBinding.bind(helper.itemView)
        val position = helper.adapterPosition

        val isIncludeToday = isIncludeToday(item.startTime, item.endTime)

        // The elvis binds tighter than the comparison, so a null endTime becomes 0 and the entry
        // always reads as past.
        val isPast = System.currentTimeMillis() > item.endTime ?: 0

        if (item.businessType.isNullOrBlank()) {
            binding.tvCalendarType.visibility = View.GONE
        } else {
            binding.tvCalendarType.isSelected = true
            binding.tvCalendarType.text = item.businessType
            binding.tvCalendarType.visibility = View.VISIBLE
        }
        binding.tvCalendarClash.isSelected = true
        // Only a status of exactly 1 shows the conflict badge.
        binding.tvCalendarClash.visibility =
            if (item.status != null && 1 == item.status) View.VISIBLE else View.GONE

        // The prefix is empty for entries with no owner number or owned by the current user.
        // Otherwise it is the owner's name plus a full-width comma; for example, owner "Ann" gives
        // "Ann，", of length 4, so the span below starts at index 4.
        val p =
            if (item.employeeNumber.isNullOrBlank() || item.employeeNumber == UserUtil.employeeNumber) {
                ""
            } else {
                "${item.employeeName ?: ""}，"
            }
        if (item.isDecryptable()) {
            binding.tvTitle.text =
                SpannableStringBuilder("$p${item.getReplaceTitle()}").apply {
                    // The colour span covers only the title after the prefix, so the owner name
                    // keeps the default text colour; past entries get the lighter shade.
                    setSpan(
                        ForegroundColorSpan(Color.parseColor(if (isPast) "#9B95FE" else "#5D55FF")),
                        p.length, this.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
        } else {
            binding.tvTitle.text = "$p${item.getReplaceTitle()}"
        }
        // An allDayStatus of 1 shows the all-day label. Otherwise a null time is formatted from 0
        // millis rather than left blank.
        binding.tvTime.text = if (item.allDayStatus == 1) {
            "全天"
        } else {
            String.format(
                DateFormatUtils.long2Str(
                    item.startTime ?: 0, "HH:mm"
                ) + " - " + DateFormatUtils.long2Str(item.endTime ?: 0, "HH:mm")
            )
        }

        // The previous row counts only if it is a calendar entry starting on the same day, so a
        // week or month header in between breaks the chain. runCatching turns any failed lookup
        // into null.
        val openYesterdayItem = runCatching {
            if (position == 0) {
                null
            } else {
                val lastItem = getAdapter()?.getItem(position - 1)
                if (lastItem is CalendarItemModel && CalendarUtil.isSameDay(
                        lastItem.startTime ?: 0L,
                        item.startTime ?: 0L
                    )
                ) {
                    lastItem
                } else {
                    null
                }
            }
        }.getOrNull()

        val openTomorrowItem = runCatching {
            val tomorrowIndex = position + 1
            // Bounds check against the data size, so the last row never has a following item.
            if (tomorrowIndex >= (getAdapter()?.data?.size ?: 0)) {
                null
            } else {
                val nextItem = getAdapter()?.getItem(tomorrowIndex)
                if (nextItem is CalendarItemModel && CalendarUtil.isSameDay(
                        nextItem.startTime ?: 0L,
                        item.startTime ?: 0L
                    )
                ) {
                    nextItem
                } else {
                    null
                }
            }
        }.getOrNull()

        // The interval is inclusive at both ends, and a null start or end is treated as 0.
        val isNow = (item.startTime ?: 0) <= System.currentTimeMillis() &&
                System.currentTimeMillis() <= (item.endTime ?: 0)
        // Elvis binds tighter than &&. With no same-day previous entry, ?: true leaves isSelected
        // equal to isNow. Otherwise the dot is highlighted only if the previous same-day entry is
        // not also ongoing, so among overlapping ongoing entries only the first is highlighted.
        val isSelected =
            isNow && openYesterdayItem?.let { now ->
                !((now.startTime
                    ?: 0) <= System.currentTimeMillis() && System.currentTimeMillis() <= (now.endTime
                    ?: 0))
            } ?: true

        if (openYesterdayItem != null) {
            // 上一条是同一天的日程时，隐藏日期并显示顶部竖线
            binding.llCalendarDate.visibility = View.INVISIBLE
            binding.scheduleTop.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the date column's space, so titles stay aligned
            // across rows.
            binding.llCalendarDate.visibility = View.VISIBLE
            binding.scheduleTop.visibility = View.INVISIBLE
            setDayNum(
                binding.tvCalendarWeek,
                binding.tvCalendarDayOfMonth,
                item,
                isPast
            )
        }
        // The bottom connector appears only when the next row is an entry on the same day.
        if (openTomorrowItem != null) {
            binding.scheduleBottom.visibility = View.VISIBLE
        } else {
            binding.scheduleBottom.visibility = View.INVISIBLE
        }

        binding.schedulePoint.isSelected = isSelected
        binding.schedulePoint.isEnabled = !isPast
        // The top connector is disabled for past entries and also for the highlighted entry.
        binding.scheduleTop.isEnabled = !(isPast || isSelected)
        binding.scheduleBottom.isEnabled = !isPast

        if (!isPast) {
            binding.tvTitle.setTextColor(Color.parseColor("#1B2240"))
            binding.tvTime.setTextColor(Color.parseColor("#1B2240"))
        } else {
            binding.tvTitle.setTextColor(Color.parseColor("#888EA6"))
            binding.tvTime.setTextColor(Color.parseColor("#888EA6"))
        }
        // Rows whose day span includes today get the tinted background, including multi-day
        // entries that started on an earlier day.
        if (isIncludeToday) {
            binding.root.setBackgroundResource(R.color.color_F8F8FF)
            binding.llItem.setBackgroundResource(R.color.color_F8F8FF)
        } else {
            binding.root.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.color.white)
            binding.llItem.setBackgroundResource(com.sysarix.kuasheng.common.ui.R.color.white)
        }
        binding.cardView.setOnClickListener {
            // The cast assumes this provider is registered on a CalendarListAdapter; the callback
            // then rebinds every row.
            val adapter = getAdapter() as CalendarListAdapter
            CalendarDetailHelper.decodeOrToDetail(item, adapter.isCalendarDetailEnable) {
                adapter.notifyDataSetChanged()
            }
            ClickTracker.trackViewOnClick(it)
        }
    }

    /**
     * Compares the calendar day, taking the year into account together with the day of the year.
     */
    private fun isIncludeToday(startTime: Long?, endTime: Long?): Boolean {
        if (startTime == null || endTime == null) return false
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // year*1000 + dayOfYear gives a day key that sorts in time order, because the day of year
        // never exceeds 366. For example, day 2 of year Y is Y*1000+2, which is greater than day
        // 365 of year Y-1, (Y-1)*1000+365. One Calendar instance is reused in the default time
        // zone.
        val todayOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        calendar.timeInMillis = startTime
        val startOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        calendar.timeInMillis = endTime
        val endOfYear = calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        return startOfYear <= todayOfYear && todayOfYear <= endOfYear
    }

    /**
     * Fills the weekday ("E") and two-digit day from startTime. Today's date uses the accent
     * colour; other dates are dark, or grey when past. Returns whether the entry starts today.
     */
    private fun setDayNum(
        tvWeek: TextView?,
        tvDayOfMonth: TextView?,
        data: CalendarItemModel,
        isPast: Boolean,
    ): Boolean {
        val isToday = CalendarUtil.isSameDay(data.startTime ?: 0, System.currentTimeMillis())

        if (isToday) {
            tvDayOfMonth?.setTextColor(Color.parseColor("#5d55ff"))
            tvWeek?.setTextColor(Color.parseColor("#5d55ff"))
        } else {
            if (!isPast) {
                tvDayOfMonth?.setTextColor(Color.parseColor("#333333"))
                tvWeek?.setTextColor(Color.parseColor("#333333"))
            } else {
                tvDayOfMonth?.setTextColor(Color.parseColor("#999999"))
                tvWeek?.setTextColor(Color.parseColor("#999999"))
            }
        }
        tvWeek?.text = DateFormatUtils.long2Str(data.startTime ?: 0, "E")
        tvDayOfMonth?.text = DateFormatUtils.long2Str(data.startTime ?: 0, "dd")

        return isToday
    }
}

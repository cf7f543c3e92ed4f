package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sysarix.kuasheng.common.kit.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.TimeUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.calendarview.CalendarBean
import com.sysarix.kuasheng.common.ui.calendarview.CalendarView
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomMonthView2
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomWeekView
import com.sysarix.kuasheng.im.R
import com.sysarix.kuasheng.im.databinding.FragmentCalendarStartEndBinding
import com.umeng.analytics.autotrack.ClickTracker

/**
 * 聊天记录按时间筛选：选择开始日期和结束日期的底部弹框
 *
 * Arguments "extra_time_start" / "extra_time_end" hold the current range in milliseconds (0: none
 * chosen yet) and "isCheckAllDay" whether that range covers whole days. The user picks which end to
 * change (start or end row) and then a day on the calendar; 不限 drops the lower bound. Confirm
 * hands the range back through [setOnSelConfirmListener] as a Bundle with the same two keys: the
 * start at 00:00 of its day (0 for 不限) and the end at 23:59:59.999 of its day.
 */
class CalendarStartEndSelectorFragment : BottomSheetDialogFragment(), View.OnClickListener {

    private var _binding: FragmentCalendarStartEndBinding? = null
    private val binding get() = _binding!!

    private var mOnSelConfirmListener: ((Bundle) -> Unit)? = null

    private var mStartTime = 0L
    private var mEndTime = 0L

    /** true while a calendar tap sets the start day, false while it sets the end day */
    private var mEditStart = true

    fun setOnSelConfirmListener(listener: (Bundle) -> Unit) {
        mOnSelConfirmListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCalendarStartEndBinding.inflate(inflater, container, false)
        initArgs()
        initCalendarView()
        initEvent()
        refreshRangeText()
        return binding.root
    }

    private fun initArgs() {
        val now = System.currentTimeMillis()
        arguments?.let {
            mStartTime = it.getLong("extra_time_start", 0)
            mEndTime = it.getLong("extra_time_end", 0)
            // A range of whole days is kept on day boundaries, so it reopens as it was picked.
            if (it.getBoolean("isCheckAllDay", false)) {
                if (mStartTime > 0) mStartTime = dayStart(mStartTime)
                if (mEndTime > 0) mEndTime = TimeUtil.getDayEnd(mEndTime)
            }
        }
        // Without an end the range ends today; a start of 0 means 不限.
        if (mEndTime <= 0) {
            mEndTime = TimeUtil.getDayEnd(now)
        }
        binding.unlimitedStartRange.isChecked = mStartTime <= 0
        // With no lower bound yet the first tap sets the start; otherwise the end is edited first.
        mEditStart = mStartTime <= 0
    }

    private fun initCalendarView() {
        val today = TimeUtil.getYearMonthDay(System.currentTimeMillis())
        val shown = TimeUtil.getYearMonthDay(if (mEditStart || mStartTime <= 0) mEndTime else mStartTime)
        binding.calendarView.setMonthView(CustomMonthView2::class.java)
        binding.calendarView.setWeekView(CustomWeekView::class.java)
        binding.calendarView.setSelectSingleMode()
        // Messages lie in the past, so no day after today can be picked.
        binding.calendarView.setRange(MIN_YEAR, 1, 1, today[0], today[1], today[2])
        binding.calendarView.scrollToCalendar(shown[0], shown[1], shown[2])
        binding.tvYearMonth.text = "${shown[0]}年${shown[1]}月"
        binding.calendarView.setOnMonthChangeListener { year, month ->
            binding.tvYearMonth.text = "${year}年${month}月"
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: CalendarBean?) {
            }

            override fun onCalendarSelect(calendar: CalendarBean?, isClick: Boolean) {
                // Only the user's own taps change the range; scrolling selects days too.
                if (calendar == null || !isClick) return
                if (mEditStart) {
                    mStartTime = calendar.timeInMillis
                    binding.unlimitedStartRange.isChecked = false
                    // After the start the end is picked next.
                    mEditStart = false
                } else {
                    mEndTime = TimeUtil.getDayEnd(calendar.timeInMillis)
                }
                refreshRangeText()
            }
        })
    }

    private fun initEvent() {
        binding.closeIv.setOnClickListener(this)
        binding.confirmTv.setOnClickListener(this)
        binding.startDateLL.setOnClickListener(this)
        binding.startDateRl.setOnClickListener(this)
        binding.endDateLL.setOnClickListener(this)
        binding.tvYearMonthPre.setOnClickListener(this)
        binding.tvYearMonthNext.setOnClickListener(this)
        binding.viewAll.setOnClickListener(this)
        binding.unlimitedStartRange.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mStartTime = 0
            } else if (mStartTime <= 0) {
                // Without 不限 the start is the end day until another day is picked.
                mStartTime = dayStart(mEndTime)
            }
            refreshRangeText()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.closeIv -> dismiss()
            R.id.startDateLL, R.id.startDateRl -> {
                mEditStart = true
                refreshRangeText()
            }
            R.id.endDateLL -> {
                mEditStart = false
                refreshRangeText()
            }
            R.id.tv_year_month_pre -> binding.calendarView.scrollToPre(true)
            R.id.tv_year_month_next -> binding.calendarView.scrollToNext(true)
            R.id.view_all -> {
                // 全部：no lower bound, up to the end of today.
                binding.unlimitedStartRange.isChecked = true
                mStartTime = 0
                mEndTime = TimeUtil.getDayEnd(System.currentTimeMillis())
                confirm()
            }
            R.id.confirmTv -> confirm()
        }
        ClickTracker.trackViewOnClick(v)
    }

    private fun confirm() {
        if (mStartTime > 0 && mStartTime > mEndTime) {
            ToastUtil.showWarn("开始时间不能晚于结束时间")
            return
        }
        val bundle = Bundle()
        bundle.putLong("extra_time_start", mStartTime)
        bundle.putLong("extra_time_end", mEndTime)
        mOnSelConfirmListener?.invoke(bundle)
        dismiss()
    }

    private fun refreshRangeText() {
        if (mStartTime <= 0) {
            binding.tvStartDate.text = "不限"
            binding.tvStartTime.text = ""
        } else {
            binding.tvStartDate.text = DateFormatUtils.long2Str(mStartTime, "yyyy年MM月dd日")
            binding.tvStartTime.text = DateFormatUtils.long2Str(mStartTime, "HH:mm")
        }
        binding.tvEndDate.text = DateFormatUtils.long2Str(mEndTime, "yyyy年MM月dd日")
        binding.tvEndTime.text = DateFormatUtils.long2Str(mEndTime, "HH:mm")
        // The row being edited is the one a calendar tap changes.
        binding.startDateLL.isSelected = mEditStart
        binding.endDateLL.isSelected = !mEditStart
    }

    private fun dayStart(time: Long): Long {
        val day = TimeUtil.getYearMonthDay(time)
        return CalendarBean.of(day[0], day[1], day[2]).timeInMillis
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val MIN_YEAR = 2000
    }
}

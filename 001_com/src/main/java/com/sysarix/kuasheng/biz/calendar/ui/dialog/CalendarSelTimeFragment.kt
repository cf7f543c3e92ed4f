/*
 * Lets the user pick a time range inside a bottom-sheet dialog, either as a timed range using
 * shared day, hour and minute wheels or as a whole day using year, month and day wheels. Three
 * LiveData calendars hold the timed start, the timed end and the all-day date. Each wheel listener
 * changes one of these calendars in place and then assigns the same object back, so that its
 * observer redraws the labels. The start observer also moves the end to one hour later. The
 * companion's show puts the initial values in the arguments, which onViewCreated reads before
 * anything else, and onSelConfirmListener checks the picked range before passing it to the caller.
 */
package com.sysarix.kuasheng.biz.calendar.ui.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import com.sysarix.kuasheng.biz.calendar.databinding.FragmentCalendarSelTimeBinding
import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.CalendarWheelAdapter
import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.adapter.AbstractWheelTextAdapter
import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.adapter.NumberWheelAdapter
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.util.KyDisplayUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.common.ui.BaseFragment
import com.umeng.analytics.autotrack.ClickTracker
import java.util.Calendar

/**
 * 时间选择Fragment
 */
class CalendarSelTimeFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by every other method, so none of them may run before the view
     * is created.
     */
    internal lateinit var mBinding: FragmentCalendarSelTimeBinding
    /**
     * Earliest date on the day wheel: day-wheel index n means this date plus n days, and
     * selStartOrEndTime turns a calendar back into such an index.
     */
    internal lateinit var startCalendar: Calendar
    /**
     * Latest date on the day wheel, 1095 days after startCalendar at 23:55, which is about 548
     * days after the initial start.
     */
    private lateinit var endCalendar: Calendar
    /**
     * Chooses whether the shared day, hour and minute wheels edit the start calendar or the end
     * calendar.
     */
    internal var isStartSel = true
    /**
     * Listeners change this Calendar in place and then assign it back; the assignment, not the
     * change, is what notifies the observers.
     */
    internal val currentStartCalendar = MutableLiveData(Calendar.getInstance())
    internal val currentEndCalendar = MutableLiveData(Calendar.getInstance())
    /**
     * The date shown in all-day mode; it begins at the supplied start, so it follows the start
     * day.
     */
    private val currentAllDayCalendar = MutableLiveData(Calendar.getInstance())
    /**
     * Number of items on the all-day day wheel; the adapter reads it each time, and updateDayWheel
     * sets it to the length of the chosen month.
     */
    private var dayCount = 30
    /**
     * One-shot flag: the first timed start-observer callback clears it instead of overwriting the
     * supplied end.
     */
    private var keepGivenEnd = false

    // default time
    var defaultStartTime = 0L
    var defaultEndTime = 0L
    var isCheckedAll: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is kept in mBinding because every wheel, label and container used later is
        // reached through it.
        mBinding = FragmentCalendarSelTimeBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys must match the ones written by the companion's show; Bundle.getLong gives 0
        // for a missing key, which counts as "not supplied" below.
        arguments?.let {
            defaultStartTime = it.getLong("extra_time_start")
            defaultEndTime = it.getLong("extra_time_end")
            isCheckedAll = it.getBoolean("isCheckAllDay")
        }

        currentStartCalendar.value?.let {
            // A value of zero or less leaves the calendar at the current time from
            // Calendar.getInstance.
            if (defaultStartTime > 0) {
                it.timeInMillis = defaultStartTime
            }
        }
        currentEndCalendar.value?.let {
            if (defaultEndTime > 0) {
                it.timeInMillis = defaultEndTime
            }
        }
        // Only a timed first display keeps the given end; an all-day open leaves the usual
        // start-plus-one-hour end for a later switch to timed mode.
        keepGivenEnd = defaultEndTime > 0 && !isCheckedAll
        currentAllDayCalendar.value?.let {
            if (defaultStartTime > 0) {
                it.timeInMillis = defaultStartTime
            }
        }

        // The clone keeps the live start calendar unchanged while the range bounds are worked out
        // from it.
        val calendar = currentStartCalendar.value!!.clone() as Calendar
        calendar.add(Calendar.DAY_OF_MONTH, -547) // 往前推约一年半
        calendar.clearDayO()
        startCalendar = calendar

        val calendar2 = calendar.clone() as Calendar
        calendar2.add(Calendar.DAY_OF_MONTH, 1095) // 往后推约三年
        calendar2.apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 55)
        }
        endCalendar = calendar2

        // Tapping the whole row only flips the checkbox; the mode switch itself happens in the
        // checked-change listener.
        mBinding.viewAll.setOnClickListener {
            mBinding.checkAll.isChecked = !mBinding.checkAll.isChecked
            ClickTracker.trackViewOnClick(it)
        }

        // Assigning each LiveData to itself calls every observer again, so the labels change
        // between date-only and date-plus-time format for the new mode.
        mBinding.checkAll.setOnCheckedChangeListener { button, isChecked ->
            isCheckedAll = isChecked
            updateAllChecked(isChecked)
            // 更新时间显示UI
            currentStartCalendar.value = currentStartCalendar.value
            currentEndCalendar.value = currentEndCalendar.value
            currentAllDayCalendar.value = currentAllDayCalendar.value
            ClickTracker.trackViewOnClick(button)
        }

        mBinding.vgStartTime.setOnClickListener {
            selStartOrEndTime(true)
            ClickTracker.trackViewOnClick(it)
        }
        mBinding.vgEndTime.setOnClickListener {
            selStartOrEndTime(false)
            ClickTracker.trackViewOnClick(it)
        }

        // 观察时间
        currentAllDayCalendar.observe(viewLifecycleOwner) {
            if (isCheckedAll) {
                val dateStr = DateFormatUtils.long2Str(it.timeInMillis, "yyyy年MM月dd日")
                val dayOfWeek = DateFormatUtils.long2Str(it.timeInMillis, "E")
                mBinding.tvStartDate.text = dayOfWeek
                mBinding.tvStartTime.text = dateStr
                mBinding.tvEndDate.text = dayOfWeek
                mBinding.tvEndTime.text = dateStr

                mBinding.tvStartTime.setTextSize(14f)
                mBinding.tvEndTime.setTextSize(14f)
            }
        }

        // Only timed mode draws here; in all-day mode the all-day observer owns these labels.
        currentStartCalendar.observe(viewLifecycleOwner) {
            if (!isCheckedAll) {
                mBinding.tvStartDate.text =
                    DateFormatUtils.long2Str(it.timeInMillis, "MM月dd日 E")
                mBinding.tvStartTime.text = DateFormatUtils.long2Str(it.timeInMillis, "HH:mm")
                mBinding.tvStartTime.setTextSize(16f)

                val endCal = it.clone() as Calendar
                // Example: a start of 14:20 gives an end of 15:20, and a start of 23:20 gives
                // 23:55 on the same day. Setting the hour to 24 would roll the end over to the
                // next day.
                if (it[Calendar.HOUR_OF_DAY] >= 23) {
                    endCal.apply {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 55)
                    }
                } else {
                    endCal[Calendar.HOUR_OF_DAY] = it[Calendar.HOUR_OF_DAY] + 1
                }
                // Every change to the start resets the end to one hour later, so a custom end has
                // to be picked after the start is set; a supplied end is kept on the first display.
                if (keepGivenEnd) {
                    keepGivenEnd = false
                } else {
                    currentEndCalendar.value = endCal
                }
            }
        }

        currentEndCalendar.observe(viewLifecycleOwner) {
            if (!isCheckedAll) {
                mBinding.tvEndDate.text =
                    DateFormatUtils.long2Str(it.timeInMillis, "MM月dd日 E")
                mBinding.tvEndTime.text = DateFormatUtils.long2Str(it.timeInMillis, "HH:mm")
                mBinding.tvEndTime.setTextSize(16f)
            }
        }

        // 填充时间
        mBinding.day.isCyclic = false
        mBinding.hour.isCyclic = true
        mBinding.min.isCyclic = true

        val daysWheelAdapter = CalendarWheelAdapter(context, startCalendar, endCalendar)
        val hourWheelAdapter = NumberWheelAdapter(context, 0, 23)
        // Twelve minute slots; the minute listener turns index i into minute i*5.
        val minsWheelAdapter = NumberWheelAdapter(context, 0, 11, 5)

        daysWheelAdapter.textColor = Color.parseColor("#333333")
        hourWheelAdapter.textColor = Color.parseColor("#333333")
        minsWheelAdapter.textColor = Color.parseColor("#333333")

        mBinding.day.viewAdapter = daysWheelAdapter
        mBinding.hour.viewAdapter = hourWheelAdapter
        mBinding.min.viewAdapter = minsWheelAdapter

        // Rebuilds the date as startCalendar's date plus newValue days while keeping the time of
        // day. Example: index 547 gives back the initial start date. When the start is being
        // edited, this also resets the end through the start observer.
        mBinding.day.addChangingListener { _, _, newValue ->
            daysWheelAdapter.setPosition(newValue)
            mBinding.day.invalidateWheel(false)

            // With isStartSel true the start calendar is changed; otherwise the end calendar is,
            // and the start-observer reset does not happen.
            val cal = if (isStartSel) currentStartCalendar.value else currentEndCalendar.value
            cal!!.let {
                it.set(startCalendar[Calendar.YEAR], startCalendar[Calendar.MONTH], startCalendar[Calendar.DAY_OF_MONTH])
                it.add(Calendar.DAY_OF_MONTH, newValue)
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
                if (isStartSel) {
                    currentStartCalendar.value = it
                } else {
                    currentEndCalendar.value = it
                }
            }
        }

        // Setting the hour to newValue with seconds and milliseconds cleared; when editing the
        // start, this moves the end to one hour later.
        mBinding.hour.addChangingListener { _, _, newValue ->
            hourWheelAdapter.setPosition(newValue)
            mBinding.hour.invalidateWheel(false)

            val cal = if (isStartSel) currentStartCalendar.value else currentEndCalendar.value
            cal!!.let {
                it[Calendar.HOUR_OF_DAY] = newValue
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
                if (isStartSel) {
                    currentStartCalendar.value = it
                } else {
                    currentEndCalendar.value = it
                }
            }
        }

        mBinding.min.addChangingListener { _, _, newValue ->
            minsWheelAdapter.setPosition(newValue)
            mBinding.min.invalidateWheel(false)

            val cal = if (isStartSel) currentStartCalendar.value else currentEndCalendar.value
            cal!!.let {
                // The wheel index counts 5-minute steps, so index 7 sets minute 35.
                it[Calendar.MINUTE] = newValue * 5
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
                if (isStartSel) {
                    currentStartCalendar.value = it
                } else {
                    currentEndCalendar.value = it
                }
            }
        }


        // Index i stands for year 1970+i, which covers 300 years; updateAllChecked and the year
        // listener rely on this offset.
        val yearWheelAdapter = object : AbstractWheelTextAdapter(context) {
            override fun getItemsCount(): Int {
                return 300
            }

            override fun getItemText(index: Int): String {
                return "${index + 1970}年"
            }
        }

        val monthWheelAdapter = object : AbstractWheelTextAdapter(context) {
            override fun getItemsCount(): Int {
                return 12
            }

            override fun getItemText(index: Int): String {
                return "${index + 1}月"
            }
        }

        // The label for index i is day i+1 of the all-day calendar's current month, with its
        // weekday.
        val dayWheelAdapter = object : AbstractWheelTextAdapter(context) {

            override fun getItemsCount(): Int {
                return dayCount
            }

            override fun getItemText(index: Int): String {
                // A clone, so that formatting a label never changes the selected date.
                val cal = currentAllDayCalendar.value!!.clone() as Calendar
                cal.set(Calendar.DAY_OF_MONTH, index + 1)
                return DateFormatUtils.long2Str(cal.timeInMillis, "dd日 (E)")
            }
        }

        yearWheelAdapter.textColor = Color.parseColor("#333333")
        monthWheelAdapter.textColor = Color.parseColor("#333333")
        dayWheelAdapter.textColor = Color.parseColor("#333333")
        mBinding.calendarSelYear.viewAdapter = yearWheelAdapter
        mBinding.calendarSelMonth.viewAdapter = monthWheelAdapter
        mBinding.calendarSelDayOfYear.viewAdapter = dayWheelAdapter

        mBinding.calendarSelYear.addChangingListener { _, _, newValue ->
            yearWheelAdapter.setPosition(newValue)
            mBinding.calendarSelYear.invalidateWheel(false)
            // Only the year changes, with the day kept within the month; the day wheel is then
            // rebuilt because the month length can change (February in a leap year).
            setAllDayField(Calendar.YEAR, newValue + 1970)
            currentAllDayCalendar.value = currentAllDayCalendar.value
            updateDayWheel()
        }

        mBinding.calendarSelMonth.addChangingListener { _, _, newValue ->
            monthWheelAdapter.setPosition(newValue)
            mBinding.calendarSelMonth.invalidateWheel(false)
            // Month index 0 to 11 matches Calendar.MONTH directly; setAllDayField keeps the day
            // valid for the new month.
            setAllDayField(Calendar.MONTH, newValue)
            currentAllDayCalendar.value = currentAllDayCalendar.value
            updateDayWheel()
        }

        mBinding.calendarSelDayOfYear.addChangingListener { _, _, newValue ->
            dayWheelAdapter.setPosition(newValue)
            mBinding.calendarSelDayOfYear.invalidateWheel(false)
            // Day index i means day of month i+1; the year and month stay as they are.
            currentAllDayCalendar.value?.set(
                Calendar.DAY_OF_MONTH,
                newValue + 1
            )
            currentAllDayCalendar.value = currentAllDayCalendar.value
        }

        // Shows the timed picker first and moves its wheels to the start. Setting checkAll calls
        // its listener only if the state changes, so only an all-day open switches the picker
        // here.
        isStartSel = true
        updateAllChecked(false)
        mBinding.checkAll.isChecked = isCheckedAll
    }

    /**
     * Swaps the two picker containers. The all-day branch moves the year and month wheels to the
     * all-day date before updateDayWheel reads the month wheel. The timed branch moves the wheels
     * to the start or end, whichever is currently chosen.
     */
    private fun updateAllChecked(checkedAll: Boolean) {
        if (checkedAll) {
            mBinding.timepicker.visibility = View.GONE
            mBinding.timepicker1.visibility = View.VISIBLE

            mBinding.calendarSelYear.currentItem =
                currentAllDayCalendar.value!![Calendar.YEAR] - 1970
            mBinding.calendarSelMonth.currentItem = currentAllDayCalendar.value!![Calendar.MONTH]
            updateDayWheel()
        } else {
            mBinding.timepicker.visibility = View.VISIBLE
            mBinding.timepicker1.visibility = View.GONE
            selStartOrEndTime(isStartSel)
        }
    }

    /**
     * Example: Jan 31 with the month set to February first drops to day 1, so set(MONTH) cannot
     * roll over into March. The day then becomes min(31, 28) or min(31, 29) in a leap year.
     */
    private fun setAllDayField(field: Int, value: Int) {
        currentAllDayCalendar.value?.let {
            val day = it[Calendar.DAY_OF_MONTH]
            it.set(Calendar.DAY_OF_MONTH, 1)
            it.set(field, value)
            it.set(Calendar.DAY_OF_MONTH, minOf(day, it.getActualMaximum(Calendar.DAY_OF_MONTH)))
        }
    }

    /**
     * Finds the number of days in the month: the first of the month, plus one month, minus one day
     * gives the last day. Example: month index 1 in a leap year gives 29.
     */
    private fun updateDayWheel() {
        val cal: Calendar = Calendar.getInstance()
        cal[Calendar.YEAR] = currentAllDayCalendar.value!![Calendar.YEAR]
        cal[Calendar.MONTH] = mBinding.calendarSelMonth.currentItem
        cal[Calendar.DAY_OF_MONTH] = 1
        cal.add(Calendar.MONTH, 1)
        cal.add(Calendar.DATE, -1)
        val number = cal[Calendar.DATE]
        val currentDay = currentAllDayCalendar.value!![Calendar.DAY_OF_MONTH] - 1
        // If the wheel is not on the chosen day, update the count and move the wheel to that day.
        if (currentDay != mBinding.calendarSelDayOfYear.currentItem) {
            dayCount = number
            mBinding.calendarSelDayOfYear.setCurrentItem(currentDay)
        } else {
            // The wheel sits past the end of a shorter month, for example on index 30 when
            // switching to a 30-day month, so it is moved to the last day.
            if (mBinding.calendarSelDayOfYear.currentItem >= number) {
                dayCount = number
                mBinding.calendarSelDayOfYear.setCurrentItem(number - 1)
            } else {
                // Only the month length changed, so the new dayCount is set and the wheel is
                // redrawn with the new number of items.
                if (number != dayCount) {
                    dayCount = number
                    // update
                    mBinding.calendarSelDayOfYear.invalidate()
                }
            }
        }
    }

    /**
     * Highlights the chosen row and moves the three shared wheels to that calendar. The day index
     * comes from CalendarUtil.getDaysBetween applied to the calendar and startCalendar.
     */
    private fun selStartOrEndTime(isSelStart: Boolean = true) {
        isStartSel = isSelStart
        // update UI
        mBinding.vgStartTime.isSelected = isSelStart
        mBinding.tvStartDate.isSelected = isSelStart
        mBinding.tvStartTime.isSelected = isSelStart
        mBinding.vgEndTime.isSelected = !isSelStart
        mBinding.tvEndDate.isSelected = !isSelStart
        mBinding.tvEndTime.isSelected = !isSelStart
        // update wheels
        if (isSelStart) {
            val currentCalendar = currentStartCalendar.value!!
            mBinding.day.currentItem = CalendarUtil.getDaysBetween(currentCalendar, startCalendar)
            mBinding.hour.currentItem = currentCalendar[Calendar.HOUR_OF_DAY]
            // Minutes round up to the next 5-minute slot, so 07 gives index 2 (10 min); 56 to 59
            // stay on the last slot 11 (55 min).
            mBinding.min.currentItem = minOf((currentCalendar[Calendar.MINUTE] + 4) / 5, 11)
        } else {
            // 结束时间
            val currentCalendar = currentEndCalendar.value!!
            // The same mapping as for the start, so the end's date, hour and rounded minute appear
            // on the shared wheels.
            mBinding.day.currentItem = CalendarUtil.getDaysBetween(currentCalendar, startCalendar)
            mBinding.hour.currentItem = currentCalendar[Calendar.HOUR_OF_DAY]
            mBinding.min.currentItem = minOf((currentCalendar[Calendar.MINUTE] + 4) / 5, 11)
        }
    }

    /**
     * 返回选择的时间
     * @param confirmOnClick 回调开始时间、结束时间和是否全天
     */
    fun onSelConfirmListener(confirmOnClick: (startTime: Long, endTime: Long, allDay: Boolean) -> Unit) {
        // All-day result: midnight of the chosen date up to the next midnight, found with
        // add(DATE, 1) rather than by adding a fixed number of milliseconds.
        if (isCheckedAll) {
            val startTime = currentAllDayCalendar.value!!.clone() as Calendar
            startTime[Calendar.HOUR_OF_DAY] = 0
            startTime[Calendar.MINUTE] = 0
            startTime[Calendar.SECOND] = 0
            startTime[Calendar.MILLISECOND] = 0
            val startTimeInMillis = startTime.timeInMillis
            startTime.add(Calendar.DATE, 1)
            val endTimeInMillis = startTime.timeInMillis
            confirmOnClick.invoke(startTimeInMillis, endTimeInMillis, true)
        } else {
            // A null value falls back to 0, so the ordering check below still works on numbers.
            val startTimeInMillis = currentStartCalendar.value?.timeInMillis ?: 0
            val endTimeInMillis = currentEndCalendar.value?.timeInMillis ?: 0
            // The end must be strictly later than the start. Using endTime-1 means an end at
            // exactly midnight is checked against the day before it, so 23:00 to the next 00:00
            // counts as one day.
            if (endTimeInMillis > startTimeInMillis) {
                CalendarUtil.isSameDay(startTimeInMillis, endTimeInMillis - 1).let {
                    if (it) {
                        confirmOnClick.invoke(startTimeInMillis, endTimeInMillis, false)
                    } else {
                        ToastUtil.showWarn("不支持创建跨天日程")
                    }
                }
            } else {
                ToastUtil.showWarn("结束时间须晚于开始时间")
            }
        }
    }

    companion object {

        /**
         * 显示时间选择弹窗，回调选择的时间
         * @param fragmentManager
         */
        fun show(
            fragmentManager: FragmentManager,
            startTime: Long = 0,
            endTime: Long = 0,
            isAllDay: Boolean = false,
            confirmOnClick: (dialog: BottomSheetBase1DialogFragment, startTime: Long, endTime: Long, allDay: Boolean) -> Unit
        ) {
            // Uses the same argument keys that onViewCreated reads; a time of 0 means "use the
            // current time".
            val fragment = CalendarSelTimeFragment()
            val bundle = Bundle()
            bundle.putLong("extra_time_start", startTime)
            bundle.putLong("extra_time_end", endTime)
            bundle.putBoolean("isCheckAllDay", isAllDay)
            fragment.arguments = bundle


            // The dialog's lambda gets the dialog and asks the fragment for its result;
            // confirmOnClick runs only when the checks in onSelConfirmListener pass, and otherwise
            // a warning toast is shown.
            val dialog = BottomSheetBase1DialogFragment(title = "选择时间", fragment) { dialog ->
                fragment.onSelConfirmListener { startTime, endTime, allDay ->
                    confirmOnClick(dialog, startTime, endTime, allDay)
                }
            }.apply {
                // The second size is the screen height minus the status bar and 20dp, divided by
                // the pixels in 1dp, so it is given in dp.
                setSize(
                    0,
                    (KyDisplayUtil.getScreenHeight() - KyDisplayUtil.getStatusBarDimensionPx() - KyDisplayUtil.dp2px(
                        20f
                    )) / KyDisplayUtil.dp2px(
                        1f
                    )
                )
            }

            dialog.show(fragmentManager)
        }
    }
}

/*
 * Keeps a sliding time window of whole weeks and fetches the calendar items inside it. Init sets
 * the window to 12 weeks from the start of the selected date's week. More extends the window four
 * weeks later, and UpFetch extends it four weeks earlier. Each fetch turns its own range into a
 * flat list of week headers, month headers and items, and emits that list together with the load
 * direction. Init must run first, because More and UpFetch extend listStartTime and listEndTime
 * from their current values.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import android.text.format.DateUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.model.MonthItemModel
import com.sysarix.kuasheng.biz.calendar.model.WeekItemModel
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.parseCalendar
import com.sysarix.kuasheng.biz.calendar.util.DateFormatUtils.long2Str
import com.sysarix.kuasheng.common.kit.log.KyLog
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Date
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class CalendarListViewModel(private val vm: CalendarViewModel) {
    /**
     * These are the inclusive millisecond bounds of everything requested so far; both stay 0 until
     * Init runs.
     */
    var listStartTime: Long = 0
    var listEndTime: Long = 0

    val listRefresh = MutableLiveData<Pair<LoadMore, List<Any>>>()
    fun onFetchMoreRequested() {
        getListCalendar(LoadMore.UpFetch)
    }
    fun onLoadMoreRequested() {
        getListCalendar(LoadMore.More)
    }

    fun getListCalendar(isMore: LoadMore) {
        KyLog.d("calendar_debugger", "${System.currentTimeMillis()}:getListCalendar", false)
        var startT: Long
        var endT: Long
        when (isMore) {
            LoadMore.Init -> {
                (vm.controlModel.value?.selDate?.parseCalendar()?.run { clearDayO()
                } ?: Calendar.getInstance()).run {
                    // DAY_OF_WEEK is 1 on Sunday, so a Wednesday (4) moves back 3 days to the
                    // Sunday that starts its week.
                    add(Calendar.DATE, -get(Calendar.DAY_OF_WEEK) + 1)
                    this
                }.let {
                    startT = it.timeInMillis
                    // 12 weeks is 84 days; subtracting 1 ms makes endT the last millisecond before
                    // day 85.
                    endT = startT + 12 * 7 * DateUtils.DAY_IN_MILLIS - 1
                    listStartTime = startT
                    listEndTime = endT
                }
            }
            LoadMore.More -> {
                // The new range starts 1 ms after the old end, so it does not overlap the previous
                // request.
                startT = listEndTime + 1
                endT = listEndTime + 4 * 7 * DateUtils.DAY_IN_MILLIS
                listEndTime = endT
            }
            LoadMore.UpFetch -> {
                endT = listStartTime - 1
                startT = listStartTime - 4 * 7 * DateUtils.DAY_IN_MILLIS
                // The bounds move as soon as a request is issued, even if that request later
                // fails.
                listStartTime = startT
            }
        }
        val userId = vm.currAccount
        val isAll = vm.tempCode.takeIf { it != 0 }
        KyLog.d("calendar_debugger", "${System.currentTimeMillis()}:getListCalendar:req", false)
        // The request uses the startT and endT captured in this call, not the shared fields, which
        // a later call may change.
        vm.viewModelScope.launch {
            val startStr = vm.yyyy_MM_dd.format(Date(startT))
            val endStr = vm.yyyy_MM_dd.format(Date(endT))
            var result = CalendarRepository.findInfoByDateIntervalV3(startStr, endStr, userId, isAll)
            if (!result.success) {
                result.showWarnMsg("数据加载异常")
                return@launch
            }
            var dayData: List<CalendarItemModel>? = result.data
            KyLog.d("calendar_debugger", "${System.currentTimeMillis()}:getListCalendar:json", false)
            updateListData(isMore, dayData, startT, endT)
        }
    }
    private fun updateListData(isMore: LoadMore, dayData: List<CalendarItemModel>?, startT: Long, endT: Long) {
        val list = mutableListOf<Any>()
        var dateBegin = startT.parseCalendar()
        var dateEnd: Calendar
        val firstLongFormat = "MM月dd日"
        val lastLongFormat = "yyyy年MM月dd日"
        // Adds one week header for each 7-day step. The year is shown only when the week crosses a
        // year boundary, for example from 29 December to 4 January.
        while (dateBegin.timeInMillis<endT) {
            val dateBeginYear = dateBegin.get(YEAR)
            dateEnd = dateBegin.clone() as Calendar
            dateEnd.add(DATE, 6)
            val dateEndYear = dateEnd.get(YEAR)
            val dateFormat = if (dateBeginYear == dateEndYear) firstLongFormat else lastLongFormat
            var weekOfYear = "第${dateBegin.get(WEEK_OF_YEAR)}周，" +
                    "${long2Str(dateBegin.timeInMillis, dateFormat)}-${long2Str(dateEnd.timeInMillis, dateFormat)}"
            list.add(WeekItemModel(weekOfYear, dateBegin.timeInMillis))
            //month
            var nextMonth = dateBegin.clone() as Calendar
            nextMonth.add(DATE, 7)
            // If the following week starts in another month, a month header dated the 1st of that
            // month is placed after this week's header. For example, Jan 28 plus 7 days is Feb 4,
            // which gives a "2月" header at Feb 1.
            if (dateBegin.get(MONTH) != nextMonth.get(MONTH)) {
                var monthStr = "${nextMonth.get(MONTH)+1}月"
                val isCurrYear = nextMonth.get(YEAR) == Calendar.getInstance().get(YEAR)
                if (!isCurrYear) monthStr = "${nextMonth.get(YEAR)}年$monthStr"
                nextMonth.set(DATE, 1)
                nextMonth.clearDayO()
                list.add(MonthItemModel(monthStr, nextMonth.timeInMillis))
            }
            dateBegin.add(DATE, 7)
        }
        var addPst = 0
        val cl1 = Calendar.getInstance()
        val cl2 = Calendar.getInstance()
        // A null startTime counts as 0. An item whose year, week and month differ from the
        // previous item's gets a new position after the last header starting at or before it.
        // Items in the same period follow one another in input order.
        dayData?.forEachIndexed { curIdx, item ->
            var samePeriod = false
            if (curIdx != 0) {
                cl1.timeInMillis = item.startTime ?: 0L
                cl2.timeInMillis = dayData[curIdx - 1].startTime ?: 0L
                samePeriod = cl1.get(Calendar.YEAR) == cl2.get(Calendar.YEAR) && cl1.get(
                        Calendar.WEEK_OF_YEAR
                    ) == cl2.get(Calendar.WEEK_OF_YEAR) &&
                    cl1.get(Calendar.MONTH) == cl2.get(Calendar.MONTH)
            }
            if (!samePeriod) {
                //insert after the last week or month header starting no later than this item
                addPst = list.indexOfLast { i ->
                    when (i) {
                        is WeekItemModel -> (item.startTime ?: 0L) >= i.startTime
                        is MonthItemModel -> (item.startTime ?: 0L) >= i.startTime
                        else -> false
                    }
                } + 1
            }
            list.add(addPst, item)
            addPst++
        }
        // The emitted list covers only this request's range; the direction tells the observer
        // where to place it.
        listRefresh.value = isMore to list
        KyLog.d("calendar_debugger", "${System.currentTimeMillis()}:updateListData", false)
    }
    enum class LoadMore{
        Init, UpFetch, More
    }
}

/*
 * Finds which days of a month have chat history in one session and publishes them as day-of-month
 * numbers through chatHistoryDays. A request builds one timestamp per day of the month, sends the
 * array to ImSdkManager.queryFirstMinTimeByDate on the IO dispatcher, and turns the callback's
 * list into day numbers. Observers get an empty list when the SDK returns nothing, and get no
 * update when the SDK reports an error.
 */
package com.sysarix.kuasheng.im.ui.chat.ui.chatrecord.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kimlib.sdk.listener.Callback
import com.sysarix.kuasheng.common.kit.log.KyLog
import com.sysarix.kuasheng.func.imsdk.ImSdkManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatHistoryRangeViewModel : ViewModel() {

    companion object {
        private const val TAG = "ChatHistoryRangeViewModel"
    }

    private val _chatHistoryDays = MutableLiveData<List<Int>>()
    val chatHistoryDays: LiveData<List<Int>> = _chatHistoryDays

    /**
     * 获取当前月的有聊天记录的天
     */
    fun queryFirstMinTimeByDate(sessionId: Long, sessionType: Int) {
        // Calendar.MONTH is 0-based, so the +1 below gives the 1-based month the overload expects;
        // for April, MONTH is 3 and 4 is passed.
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        queryFirstMinTimeByDate(
            sessionId,
            sessionType,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1
        )
    }

    /**
     * 获取月份有聊天记录的天
     * @param year  年份
     * @param month 月份
     */
    fun queryFirstMinTimeByDate(sessionId: Long, sessionType: Int, year: Int, month: Int) {
        KyLog.i(TAG, "queryFirstMinTimeByDate sessionId: $sessionId, sessionType: $sessionType, year: $year, month: $month")
        // The SDK call and its callback run off the main thread, so the result is published with
        // postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val millisList = generateLongTimesByDay(year, month)
            // 获取每天最小的时间戳
            ImSdkManager.queryFirstMinTimeByDate(
                sessionId,
                sessionType,
                millisList,
                object : Callback<List<Long>> {
                    override fun onSuccess(data: List<Long>?) {
                        KyLog.d(TAG, "queryFirstMinTimeByDate: ${data}")
                        if (data.isNullOrEmpty()) {
                            _chatHistoryDays.postValue(ArrayList())
                        } else {
                            // Takes entries at indices 0, 3, 6 and so on; a 7-item list yields
                            // days from indices 0, 3 and 6.
                            val lDayList: MutableList<Int> = ArrayList()
                            var j = 0
                            // 每隔三项取一个时间戳
                            while (j < data.size) {
                                val ts: Long = data[j]
                                val calendar = Calendar.getInstance()
                                calendar.setTimeInMillis(ts)
                                val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
                                lDayList.add(day)
                                j = j + 3
                            }
                            KyLog.i(TAG, "queryFirstMinTimeByDate success $lDayList")
                            _chatHistoryDays.postValue(lDayList)
                        }
                    }

                    // Only logs, so chatHistoryDays keeps its previous value after a failure.
                    override fun onError(code: Int, error: String?) {
                        KyLog.d(TAG, "queryFirstMinTimeByDate is error: code:$code, error info: $error")
                    }
                })
        }
    }

    /**
     * 生成天的时间戳
     */
    private fun generateLongTimesByDay(year: Int, month: Int): LongArray {
        // A single Calendar is reused; each pass sets every date and time field it needs before
        // reading timeInMillis.
        val instance = Calendar.getInstance()
        val dayMax = getDaysByYearMonth(year, month)
        // The array has one slot per day, with index i holding the timestamp for day i + 1.
        val millisList = LongArray(dayMax)
        for (i in 0 until dayMax) {
            instance[Calendar.YEAR] = year
            instance[Calendar.MONTH] = month - 1
            val dayI = i + 1
            instance[Calendar.DAY_OF_MONTH] = dayI
            // Hour, minute and second are zeroed so that each slot points to the start of its day
            // in the default time zone.
            instance[Calendar.HOUR_OF_DAY] = 0
            instance[Calendar.MINUTE] = 0
            instance[Calendar.SECOND] = 0
            millisList[i] = instance.timeInMillis
        }
        return millisList
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    private fun getDaysByYearMonth(year: Int, month: Int): Int {
        val dateCalendar = Calendar.getInstance()
        dateCalendar[Calendar.YEAR] = year
        //Calendar中，月份是从0开始算的，因此加减一下
        dateCalendar[Calendar.MONTH] = month - 1
        dateCalendar[Calendar.DATE] = 1
        // roll changes only the DATE field and wraps within the month without moving to another
        // month, so rolling back from day 1 lands on the month's last day: for month 4 this gives
        // 30, and for February in a leap year it gives 29.
        dateCalendar.roll(Calendar.DATE, -1)
        return dateCalendar[Calendar.DATE]
    }

}

/*
 * Maps wheel positions to days: index 0 is noon, January 1 of the start year, in the given time
 * zone, and each step adds one day up to December 31 of the end year. getItem and getDateTime add
 * whole 24-hour steps to the start instant, and getIndexOfDay turns a date back into an index
 * through the one shared calendar, so calls must not overlap.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.adapter

import android.os.Build
import android.os.LocaleList
import android.text.format.DateFormat
import com.tencent.wemeet.sdk.util.log.logInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class DateAdapter(
    startYear: Int,
    endYear: Int,
    timeZone: TimeZone
) : WheelAdapter<String> {

    companion object {
        private const val ONE_DAY_TIME = 24 * 3600 * 1000
    }

    private val mCalendar: Calendar
    private val mTmpDate: Date
    private val mStartTime: Long
    private val itemsCount: Int
    private val simpleDateFormat: SimpleDateFormat

    private val mDebugInfos = HashMap<String, String>()

    init {
        mTmpDate = Date()
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
        mCalendar = Calendar.getInstance(locale)
        mCalendar.timeZone = timeZone
        // Starting at noon means a one-hour daylight-saving shift cannot move start plus n days
        // onto a different date.
        mCalendar.set(startYear, 0, 1, 12, 0)
        mStartTime = mCalendar.timeInMillis
        mDebugInfos["startTime"] = "${mStartTime}"
        mDebugInfos["startDate"] = "${mCalendar}"

        // Month is zero-based, so 11 is December; a 365-day span gives a last index of 364 and 365
        // items.
        itemsCount = getIndexOfDay(endYear, 11, 31) + 1
        val bestDateTimePattern: String =
            DateFormat.getBestDateTimePattern(locale, "EMMMd")
        simpleDateFormat = SimpleDateFormat(bestDateTimePattern, locale)
        simpleDateFormat.timeZone = timeZone
    }

    override fun indexOf(o: String): Int {
        return 0
    }

    override fun getItemsCount(): Int {
        return itemsCount
    }

    /**
     * Also stores the input, the index and its label in the debug map and logs them.
     */
    fun getIndexOfDayForDebug(year: Int, month: Int, day: Int): Int {
        val index = getIndexOfDay(year, month, day)
        mDebugInfos["inputDate"] = "$year/$month/$day"
        mDebugInfos["currentTime"] = "${mCalendar.timeInMillis}"
        mDebugInfos["currentIndex"] = "$index"
        mDebugInfos["outputDate"] = getItem(index)
        logInfo("TimePicker init Date:$mDebugInfos")
        return index
    }

    private fun getIndexOfDay(year: Int, month: Int, day: Int): Int {
        mCalendar.set(year, month, day)
        // Adding six hours before truncating absorbs daylight-saving gaps: a span of 10 days minus
        // one hour still divides to 10.
        return ((mCalendar.timeInMillis - mStartTime + 6 * 3600 * 1000) / (ONE_DAY_TIME)).toInt()
    }

    fun getDateTime(index: Int) = mStartTime + index.toLong() * ONE_DAY_TIME

    override fun getItem(index: Int): String {
        mTmpDate.time = mStartTime + index.toLong() * ONE_DAY_TIME
        return simpleDateFormat.format(mTmpDate)
    }
}

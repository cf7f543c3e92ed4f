package com.tencent.wemeet.sdk.base.widget.wheel.view

import android.view.View
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.base.widget.wheel.adapter.DateAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.adapter.NumericWheelAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnItemSelectedListener
import java.util.Calendar

/**
 * The wheels of wm_pickerview_time; type switches them on by position: year, month, day, date
 * (one wheel of whole days), hour, minute, second.
 */
class WheelTime(view: View, private val type: BooleanArray, private val scrollListener: ScrollListener?) {

    interface ScrollListener {
        fun onScrollIdle()
    }

    private val year: WheelView = view.findViewById(R.id.year)
    private val month: WheelView = view.findViewById(R.id.month)
    private val day: WheelView = view.findViewById(R.id.day)
    private val date: WheelView = view.findViewById(R.id.date)
    private val hour: WheelView = view.findViewById(R.id.hour)
    private val min: WheelView = view.findViewById(R.id.min)

    private var selected: Calendar = Calendar.getInstance()
    private var startDate: Calendar? = null
    private var endDate: Calendar? = null
    private var startYear = 0
    private var endYear = 0
    private lateinit var dateAdapter: DateAdapter

    init {
        val wheels = listOf(year, month, day, date, hour, min)
        wheels.forEachIndexed { i, wheel ->
            wheel.visibility = if (type.getOrElse(i) { false }) View.VISIBLE else View.GONE
            wheel.setOnItemSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    if (wheel === year || wheel === month) updateDays()
                    scrollListener?.onScrollIdle()
                }
            })
        }
    }

    private fun updateDays() {
        val c = selected.clone() as Calendar
        c.set(Calendar.DAY_OF_MONTH, 1)
        c.set(Calendar.YEAR, startYear + year.currentItem)
        c.set(Calendar.MONTH, month.currentItem)
        val max = c.getActualMaximum(Calendar.DAY_OF_MONTH)
        val d = day.currentItem
        day.adapter = NumericWheelAdapter(1, max)
        day.currentItem = minOf(d, max - 1)
    }

    fun setRangDate(startDate: Calendar?, endDate: Calendar?) {
        this.startDate = startDate
        this.endDate = endDate
    }

    fun setPicker(calendar: Calendar) {
        selected = calendar.clone() as Calendar
        val y = selected.get(Calendar.YEAR)
        startYear = startDate?.get(Calendar.YEAR) ?: (y - 10)
        endYear = endDate?.get(Calendar.YEAR) ?: (y + 10)
        year.adapter = NumericWheelAdapter(startYear, endYear)
        year.currentItem = y - startYear
        month.adapter = NumericWheelAdapter(1, 12)
        month.currentItem = selected.get(Calendar.MONTH)
        day.adapter = NumericWheelAdapter(1, selected.getActualMaximum(Calendar.DAY_OF_MONTH))
        day.currentItem = selected.get(Calendar.DAY_OF_MONTH) - 1
        dateAdapter = DateAdapter(startYear, endYear, selected.timeZone)
        date.adapter = dateAdapter
        date.currentItem = dateAdapter.getIndexOfDayForDebug(y, selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH))
        hour.adapter = NumericWheelAdapter(0, 23)
        hour.currentItem = selected.get(Calendar.HOUR_OF_DAY)
        min.adapter = NumericWheelAdapter(0, 59)
        min.currentItem = selected.get(Calendar.MINUTE)
    }

    fun getTime(): Long {
        val c = selected.clone() as Calendar
        if (type.getOrElse(3) { false }) {
            val d = Calendar.getInstance(c.timeZone)
            d.timeInMillis = dateAdapter.getDateTime(date.currentItem)
            c.set(d.get(Calendar.YEAR), d.get(Calendar.MONTH), d.get(Calendar.DAY_OF_MONTH))
        } else {
            if (type.getOrElse(0) { false }) c.set(Calendar.YEAR, startYear + year.currentItem)
            if (type.getOrElse(1) { false }) c.set(Calendar.MONTH, month.currentItem)
            if (type.getOrElse(2) { false }) c.set(Calendar.DAY_OF_MONTH, day.currentItem + 1)
        }
        if (type.getOrElse(4) { false }) c.set(Calendar.HOUR_OF_DAY, hour.currentItem)
        if (type.getOrElse(5) { false }) c.set(Calendar.MINUTE, min.currentItem)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return c.timeInMillis
    }
}

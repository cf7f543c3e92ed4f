/*
 * A picker panel with three wheels (day, hour, minute) for choosing a start time from a one-year
 * day range; Confirm passes the choice to onSelConfirmListener as epoch milliseconds in a Bundle.
 * Each call to show rebuilds the range and adapters, points the wheels at the initial time and
 * swaps in fresh change handlers. Every handler edits the single Calendar held in
 * currentStartCalendar, and the confirm click reads that Calendar. Wheel listeners are attached on
 * the first show only, so calling show again does not stack them.
 */
package com.sysarix.android.app.site.widget.hikdatesel

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.sysarix.android.app.site.R
import com.sysarix.android.app.site.ui.dialog.clearDayO
import com.sysarix.android.app.site.utils.DateTimeUtil
import com.sysarix.android.app.site.widget.wheelview.WheelView
import com.sysarix.android.app.site.widget.wheelview.adapter.NumberWheelAdapter
import com.sysarix.android.app.site.widget.wheelview.CalendarWheelAdapter
import java.util.Calendar

class HikCalendarSelTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Values of zero or below mean "use the current time" in show.
     */
    private var defaultStartTime: Long = 0
    /**
     * Wheel day index 0 maps to this date, so day positions are day offsets from it.
     */
    private lateinit var startCalendar: Calendar
    private lateinit var endCalendar: Calendar
    var onSelConfirmListener: ((Bundle) -> Unit)? = null
    private var dayChangingListener: ((WheelView, Int, Int) -> Unit)? = null
    private var hourChangingListener: ((WheelView, Int, Int) -> Unit)? = null
    private var minChangingListener: ((WheelView, Int, Int) -> Unit)? = null
    /**
     * Set after the first show attaches the forwarding listeners; never reset.
     */
    private var changingListenersAdded = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_hik_calendar_sel_time, this)
        hide()
    }

    /**
     * This initializer runs after the init block, which is fine because hide does not read it.
     */
    private val currentStartCalendar = MutableLiveData<Calendar>(Calendar.getInstance())

    fun show(initTime: Long) {
        this.visibility = VISIBLE

        val day = findViewById<WheelView>(R.id.day)
        val hour = findViewById<WheelView>(R.id.hour)
        val min = findViewById<WheelView>(R.id.min)
        val confirmButton = findViewById<View>(R.id.confirm_button)
        val cancel = findViewById<View>(R.id.cancel)

        day.setWheelBackground(com.sysarix.kuasheng.common.ui.R.color.transparent)
        hour.setWheelBackground(com.sysarix.kuasheng.common.ui.R.color.transparent)
        min.setWheelBackground(com.sysarix.kuasheng.common.ui.R.color.transparent)

        day.setDrawShadows(false)
        hour.setDrawShadows(false)
        min.setDrawShadows(false)

        defaultStartTime = initTime
        // With initTime zero or below, the calendar keeps the time from the previous selection or
        // from construction.
        if (currentStartCalendar.value != null && defaultStartTime > 0) {
            currentStartCalendar.value!!.timeInMillis = defaultStartTime
        }

        // Selectable range: from 365 days ago up to the end of today
        startCalendar = (Calendar.getInstance().clone() as Calendar).apply {
            add(Calendar.DATE, -365)
            clearDayO()
        }

        // Derived from startCalendar, not from now, so the range spans 366 day entries from index
        // 0 to 365.
        endCalendar = (startCalendar.clone() as Calendar).apply {
            add(Calendar.DATE, 365)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
        }
        // The day wheel stops at both ends of the range, while hour and minute wrap around (59 to
        // 0).
        day?.isCyclic = false
        hour?.isCyclic = true
        min?.isCyclic = true
        val dayCalendarAdapter = object : CalendarWheelAdapter(context, startCalendar, endCalendar) {
            override fun configureCurrentTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#ffffff"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }

            override fun configureTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#B0B3BF"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }
        }
        // The range starts at 0, so a wheel index equals the hour value that the listener writes
        // directly.
        val hourAdapter = object : NumberWheelAdapter(context, 0, 23) {
            override fun configureCurrentTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#ffffff"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }

            override fun configureTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#B0B3BF"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }
        }
        // As with hours, index n stands for minute n.
        val minAdapter = object : NumberWheelAdapter(context, 0, 59) {
            override fun configureCurrentTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#ffffff"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }

            override fun configureTextView(textView: TextView?) {
                textView!!.setTextColor(Color.parseColor("#B0B3BF"))
                textView.gravity = Gravity.CENTER
                textView.textSize = 16F
                textView.ellipsize = TextUtils.TruncateAt.END
                textView.setLines(1)
            }
        }

        day?.setViewAdapter(dayCalendarAdapter)
        hour?.setViewAdapter(hourAdapter)
        min?.setViewAdapter(minAdapter)

        // The date is rebuilt from startCalendar plus the offset, and the hour and minute stay as
        // they were. For example, newValue 365 gives startCalendar's date plus 365 days.
        val wheelListenerDays: (WheelView, Int, Int) -> Unit = { _, _, newValue ->
            dayCalendarAdapter.position = newValue
            day?.invalidateWheel(false)
            currentStartCalendar.value!!.apply {
                set(
                    startCalendar.get(Calendar.YEAR),
                    startCalendar.get(Calendar.MONTH),
                    startCalendar.get(Calendar.DAY_OF_MONTH)
                )
                add(Calendar.DATE, newValue)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.let {
                // Reassigning the mutated object triggers LiveData observers even though the
                // instance is unchanged.
                currentStartCalendar.value = it
            }
        }
        val wheelListenerHour: (WheelView, Int, Int) -> Unit = { _, _, newValue ->
            hourAdapter.position = newValue
            hour?.invalidateWheel(false)

            currentStartCalendar.value!!.apply {
                set(Calendar.HOUR_OF_DAY, newValue)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.let {
                // Only the hour changes, so the day and minute chosen earlier are kept.
                currentStartCalendar.value = it
            }
        }
        val wheelListenerMin: (WheelView, Int, Int) -> Unit = { _, _, newValue ->
            minAdapter.position = newValue
            min?.invalidateWheel(false)

            currentStartCalendar.value!!.apply {
                set(Calendar.MINUTE, newValue)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }.let {
                currentStartCalendar.value = it
            }
        }
        // Listeners are added once; each call to show swaps in the current handlers they forward to.
        dayChangingListener = wheelListenerDays
        hourChangingListener = wheelListenerHour
        minChangingListener = wheelListenerMin
        // The forwarders read the fields each time they run, so they always call the handlers from
        // the latest show and update its adapters.
        if (!changingListenersAdded) {
            val forwardDays: (WheelView, Int, Int) -> Unit = { w, o, n -> dayChangingListener?.invoke(w, o, n) }
            val forwardHour: (WheelView, Int, Int) -> Unit = { w, o, n -> hourChangingListener?.invoke(w, o, n) }
            val forwardMin: (WheelView, Int, Int) -> Unit = { w, o, n -> minChangingListener?.invoke(w, o, n) }
            day?.addChangingListener(forwardDays)
            hour?.addChangingListener(forwardHour)
            min?.addChangingListener(forwardMin)
            changingListenersAdded = true
        }

        // Confirm does not hide the panel. If no Calendar is held, it sends 0.
        confirmButton?.setOnClickListener {
            val startValue =
                currentStartCalendar.value?.timeInMillis ?: 0L
            onSelConfirmListener?.invoke(Bundle().apply {
                putLong("extra_time_start", startValue)
            })
        }
        // Cancel discards nothing; the edited calendar remains and is overwritten on the next show
        // only when initTime is positive.
        cancel?.setOnClickListener {
            hide()
        }
        // This is the same instant stored in currentStartCalendar above, or now when no initial
        // time was given.
        val calendarStart = Calendar.getInstance().apply {
            if (defaultStartTime > 0) timeInMillis = defaultStartTime
        }
        // The day index is the day count from startCalendar to the initial time, as computed by
        // DateTimeUtil.getDaysBetween.
        day?.currentItem = DateTimeUtil.getDaysBetween(startCalendar, calendarStart)
        hour?.currentItem =
            calendarStart.get(Calendar.HOUR_OF_DAY)
        min?.currentItem =
            calendarStart.get(Calendar.MINUTE)
    }

    /**
     * Only visibility changes; adapters, listeners and the selected calendar stay in place for the
     * next show.
     */
    fun hide() {
        this.visibility = View.GONE
    }
}

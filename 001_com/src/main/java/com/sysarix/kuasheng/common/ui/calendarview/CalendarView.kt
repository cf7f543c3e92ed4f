package com.sysarix.kuasheng.common.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomMonthView
import com.sysarix.kuasheng.common.ui.calendarview.custom.CustomWeekView
import java.util.Calendar

/**
 * 月/周日历：周视图显示选中日期所在的一周（周日开始），月视图显示所在月份的整月。
 * 单选模式：点击某天即选中；可限定可选范围，范围外的点击回调 onCalendarOutOfRange。
 */
class CalendarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    fun interface OnWeekChangeListener {
        fun onWeekChange(weekCalendars: List<CalendarBean>)
    }

    fun interface OnMonthChangeListener {
        fun onMonthChange(year: Int, month: Int)
    }

    fun interface OnViewChangeListener {
        fun onViewChange(isMonthView: Boolean)
    }

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: CalendarBean?)
        fun onCalendarSelect(calendar: CalendarBean?, isClick: Boolean)
    }

    private var monthViewClass: Class<out BaseCalendarDayView> = CustomMonthView::class.java
    private var weekViewClass: Class<out BaseCalendarDayView> = CustomWeekView::class.java
    private var dayView: BaseCalendarDayView? = null

    private var weekListener: OnWeekChangeListener? = null
    private var monthListener: OnMonthChangeListener? = null
    private var viewChangeListener: OnViewChangeListener? = null
    private var selectListener: OnCalendarSelectListener? = null

    private var today: CalendarBean = CalendarBean.of(Calendar.getInstance())
    /** 当前显示页所在的日期：周视图为该周内的一天，月视图为该月内的一天 */
    private var anchor: CalendarBean = today
    private var selected: CalendarBean = today
    private var schemes: Map<String, CalendarBean> = emptyMap()
    private var minDate: CalendarBean? = null
    private var maxDate: CalendarBean? = null

    var isMonthView: Boolean = false
        private set

    val selectedCalendar: CalendarBean get() = selected

    /** 当前显示的一周 */
    val currentWeekCalendars: List<CalendarBean> get() = weekOf(anchor)

    /** 当前显示的月份的每一天 */
    val currentMonthCalendars: List<CalendarBean>
        get() {
            val c = toCalendar(anchor).apply { set(Calendar.DAY_OF_MONTH, 1) }
            val count = c.getActualMaximum(Calendar.DAY_OF_MONTH)
            return (1..count).map { CalendarBean.of(anchor.year, anchor.month, it) }
        }

    init {
        refresh()
    }

    fun setMonthView(cls: Class<out BaseCalendarDayView>) {
        monthViewClass = cls
        dayView = null
        refresh()
    }

    fun setWeekView(cls: Class<out BaseCalendarDayView>) {
        weekViewClass = cls
        dayView = null
        refresh()
    }

    /** 单选模式（本控件只有单选） */
    fun setSelectSingleMode() {
        refresh()
    }

    /** 取消选中：回到今天 */
    fun clearSingleSelect() {
        selected = today
        refresh()
    }

    fun setOnWeekChangeListener(listener: OnWeekChangeListener?) {
        weekListener = listener
    }

    fun setOnMonthChangeListener(listener: OnMonthChangeListener?) {
        monthListener = listener
    }

    fun setOnViewChangeListener(listener: OnViewChangeListener?) {
        viewChangeListener = listener
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        selectListener = listener
    }

    /** 限定可选日期范围（含两端） */
    fun setRange(minYear: Int, minMonth: Int, minDay: Int, maxYear: Int, maxMonth: Int, maxDay: Int) {
        minDate = CalendarBean.of(minYear, minMonth, minDay)
        maxDate = CalendarBean.of(maxYear, maxMonth, maxDay)
        refresh()
    }

    /** 标记有日程的日期，键为 yyyyMMdd */
    fun setSchemeDate(map: Map<String, CalendarBean>?) {
        schemes = map ?: emptyMap()
        refresh()
    }

    /** 日期可能已跨天：更新“今天” */
    fun updateCurrentDate() {
        today = CalendarBean.of(Calendar.getInstance())
        refresh()
    }

    fun scrollToCurrent(smoothScroll: Boolean = false) {
        updateCurrentDate()
        moveTo(today, select = true, isClick = false)
    }

    fun scrollToCalendar(year: Int, month: Int, day: Int, smoothScroll: Boolean = false) {
        moveTo(CalendarBean.of(year, month, day), select = true, isClick = false)
    }

    fun scrollToPre(smoothScroll: Boolean = false) {
        moveTo(shift(anchor, -1), select = false, isClick = false)
    }

    fun scrollToNext(smoothScroll: Boolean = false) {
        moveTo(shift(anchor, 1), select = false, isClick = false)
    }

    /** 切换月视图 / 周视图（由 CalendarLayout 展开、收起时调用） */
    fun setMonthViewMode(monthView: Boolean) {
        if (isMonthView == monthView) return
        isMonthView = monthView
        anchor = selected
        dayView = null
        refresh()
        viewChangeListener?.onViewChange(monthView)
    }

    private fun shift(bean: CalendarBean, step: Int): CalendarBean {
        val c = toCalendar(bean)
        if (isMonthView) {
            c.set(Calendar.DAY_OF_MONTH, 1)
            c.add(Calendar.MONTH, step)
        } else {
            c.add(Calendar.DATE, 7 * step)
        }
        return CalendarBean.of(c)
    }

    private fun moveTo(target: CalendarBean, select: Boolean, isClick: Boolean) {
        val oldWeek = currentWeekCalendars.first()
        val oldMonth = anchor.year * 100 + anchor.month
        anchor = target
        if (select) selected = target
        refresh()
        if (anchor.year * 100 + anchor.month != oldMonth) {
            monthListener?.onMonthChange(anchor.year, anchor.month)
        }
        if (!isMonthView && !currentWeekCalendars.first().isSameDay(oldWeek)) {
            weekListener?.onWeekChange(currentWeekCalendars)
        }
        if (select) selectListener?.onCalendarSelect(selected, isClick)
    }

    private fun onDayClicked(day: CalendarBean) {
        if (!inRange(day)) {
            selectListener?.onCalendarOutOfRange(day)
            return
        }
        moveTo(day, select = true, isClick = true)
    }

    private fun inRange(day: CalendarBean): Boolean {
        val t = day.timeInMillis
        minDate?.let { if (t < it.timeInMillis) return false }
        maxDate?.let { if (t > it.timeInMillis) return false }
        return true
    }

    private fun weekOf(bean: CalendarBean): List<CalendarBean> {
        val c = toCalendar(bean)
        c.add(Calendar.DATE, Calendar.SUNDAY - c.get(Calendar.DAY_OF_WEEK))
        return (0 until 7).map {
            CalendarBean.of(c).also { c.add(Calendar.DATE, 1) }
        }
    }

    /** 月视图的格子：从该月 1 日所在周的周日开始，到月末所在周的周六 */
    private fun monthGrid(bean: CalendarBean): List<CalendarBean> {
        val first = toCalendar(bean).apply { set(Calendar.DAY_OF_MONTH, 1) }
        val last = (first.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        first.add(Calendar.DATE, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK))
        last.add(Calendar.DATE, Calendar.SATURDAY - last.get(Calendar.DAY_OF_WEEK))
        val list = mutableListOf<CalendarBean>()
        while (!first.after(last)) {
            list.add(CalendarBean.of(first))
            first.add(Calendar.DATE, 1)
        }
        return list
    }

    private fun toCalendar(bean: CalendarBean): Calendar = Calendar.getInstance().apply {
        clear()
        set(bean.year, bean.month - 1, bean.day, 0, 0, 0)
    }

    private fun refresh() {
        val view = dayView ?: (if (isMonthView) monthViewClass else weekViewClass)
            .getConstructor(Context::class.java).newInstance(context).also {
                removeAllViews()
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
                it.onDayClick = { day -> onDayClicked(day) }
                dayView = it
            }
        view.days = if (isMonthView) monthGrid(anchor) else weekOf(anchor)
        view.currentMonth = if (isMonthView) anchor.month else 0
        view.selected = selected
        view.today = today
        view.schemes = schemes
        view.requestLayout()
        view.invalidate()
    }
}

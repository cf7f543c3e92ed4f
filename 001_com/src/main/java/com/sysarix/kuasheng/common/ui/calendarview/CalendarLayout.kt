package com.sysarix.kuasheng.common.ui.calendarview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 日历与下方内容的容器：收起时日历显示一周，展开时显示整月。
 * 下方内容通过 [setScrollView] 告知是否滚动到顶部（到顶部时才允许由手势展开/收起日历）。
 */
class CalendarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface CalendarScrollView {
        fun isScrollToTop(): Boolean
    }

    private var scrollView: CalendarScrollView? = null

    init {
        orientation = VERTICAL
    }

    val isExpand: Boolean get() = calendarView()?.isMonthView == true

    fun setScrollView(view: CalendarScrollView?) {
        scrollView = view
    }

    /** 下方内容是否在顶部（可以把手势交给日历） */
    fun isContentAtTop(): Boolean = scrollView?.isScrollToTop() ?: true

    fun expand(): Boolean {
        val view = calendarView() ?: return false
        view.setMonthViewMode(true)
        return true
    }

    fun shrink(): Boolean {
        val view = calendarView() ?: return false
        view.setMonthViewMode(false)
        return true
    }

    private fun calendarView(): CalendarView? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is CalendarView) return child
        }
        return null
    }
}

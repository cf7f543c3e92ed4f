/*
 * Calendar model that CalendarView draws and navigates: month moves, the day cells for the grid, a
 * week count for sizing, the selected day and today, and enable checks for days and the next
 * arrow. DayBean is the cell and date value; the view compares its fields and writes into the
 * selected one directly.
 */
package com.sysarix.android.app.site.widget.view;

import java.io.Serializable;
import java.util.List;

public interface ICalendar {

    boolean fillSpace();

    String[] getWeekOrder();

    void preDay();

    void preMonth();// 上一个月

    void currMonth();// 当前月份

    void nextMonth();//下一个月

    /**
     * CalendarView reads this in row-major groups of seven and draws a day of -1 as blank.
     */
    List<DayBean> getDaysOfMonth(); //返回一个月的显示天

    /**
     * Sets the view's measured height.
     */
    int getWeeksOfMonth();//返回一个月的周数

    boolean isEnableDay(DayBean mTempBean); //是否可以选择该天

    /**
     * The view writes tapped days into the returned object, so this reference is shared state.
     */
    DayBean getSelectDay(); //得到已选中的日期

    DayBean getCurrDay(); //当前天日期

    boolean isEnableArrow(); //是否启用向右箭头

    class DayBean implements Serializable {
        public int day;
        public int days;
        public int month;
        public int year;
        public int showMonth; //显示在头部的月份
        public int showYear; //显示在头部的年份
        public int mFirstDayIndex; //1号对应在星期中的位置  从0开始,每月

        public DayBean() {
        }

        public DayBean(int day, int month, int year) {
            this.day = day;
            this.month = month;
            this.year = year;
        }

        public DayBean(int day, int month, int year, int week, int showMonth, int showYear) {
            this.day = day;
            this.month = month;
            this.year = year;
            // The week argument is stored in days.
            this.days = week;
            this.showMonth = showMonth;
            this.showYear = showYear;
        }

        @Override
        public DayBean clone() {
            // mFirstDayIndex is not passed on and starts at 0 in the copy.
            return new DayBean(day, month, year, days, showMonth, showYear);
        }
    }

}

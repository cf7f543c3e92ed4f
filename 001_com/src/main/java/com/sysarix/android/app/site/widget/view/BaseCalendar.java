/*
 * Builds and keeps a month grid of day cells for a calendar view, with mCurrDay holding today and
 * mSelectDay holding the shown month and selected day. Every move sets a Calendar and then calls
 * initMonth, which refills mSelectDay and rebuilds the days list. preMonth, nextMonth and preDay
 * first pass that Calendar to the subclass's calSelectDay. The grid is padded with cells from the
 * neighbouring months so its size is always a whole number of weeks, and calFirstIndex from the
 * subclass decides where day 1 falls.
 */
package com.sysarix.android.app.site.widget.view;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseCalendar implements ICalendar {

    protected ICalendar.DayBean mCurrDay;
    protected ICalendar.DayBean mSelectDay;

    /**
     * After any initMonth call on it, this rests on day 1 of the shown month.
     */
    protected Calendar mCalendar;
    private List<ICalendar.DayBean> days;

    /**
     * Runs currMonth, so today's grid exists as soon as the object is built.
     */
    public BaseCalendar() {
        this.currMonth();
    }


    private void initMonth(Calendar calendar) {
        if (mSelectDay == null) {
            mSelectDay = new ICalendar.DayBean();
        }
        mSelectDay.day = calendar.get(Calendar.DAY_OF_MONTH);
        mSelectDay.showMonth = mSelectDay.month = calendar.get(Calendar.MONTH) + 1;
        mSelectDay.showYear = mSelectDay.year = calendar.get(Calendar.YEAR);
        mSelectDay.days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // This changes the caller's calendar. It keeps mCalendar on day 1, so the later MONTH ±1
        // steps cannot roll over (31 January plus one month would otherwise land in March).
        // calFirstIndex runs after this step.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        mSelectDay.mFirstDayIndex = calFirstIndex();
        packSelectDayOfMonth();
    }

    private void packSelectDayOfMonth() {
        // The division is by a double, so partial weeks round up. For example, a first index of 3
        // and 30 days give ceil(33 / 7) = 5 weeks, which is 35 cells.
        int indexCount = (int) (Math.ceil((mSelectDay.mFirstDayIndex + mSelectDay.days) / 7.00)) * 7;
        days = new ArrayList<>(indexCount);
        DayBean preDaysOfMonth = getPreDaysOfMonth();
        DayBean nextDaysOfMonth = getNextDaysOfMonth();
        int dayOfPre = preDaysOfMonth.days;
        for (int i = 0; i < indexCount; i++) {

            if (i < mSelectDay.mFirstDayIndex) {
                if (fillSpace()) {
                    // With a first index of 3 and a previous month of 31 days, cells 0 to 2 get
                    // days 29, 30 and 31.
                    days.add(new DayBean(dayOfPre - mSelectDay.mFirstDayIndex + 1 + i, preDaysOfMonth.month, preDaysOfMonth.year, preDaysOfMonth.days, mSelectDay.showMonth, mSelectDay.showYear));
                } else {
                    // A day of -1 marks a blank padding cell that still carries the neighbouring
                    // month and year.
                    days.add(new DayBean(-1, preDaysOfMonth.month, preDaysOfMonth.year, preDaysOfMonth.days, mSelectDay.showMonth, mSelectDay.showYear));
                }
            } else if (i < mSelectDay.days + mSelectDay.mFirstDayIndex) {
                // Cell 3 becomes day 1 and cell 32 becomes day 30 in the 35-cell example.
                days.add(new DayBean(i - mSelectDay.mFirstDayIndex + 1, mSelectDay.month, mSelectDay.year, mSelectDay.days, mSelectDay.showMonth, mSelectDay.showYear));
            } else {
                if (fillSpace()) {
                    // In the same example, cells 33 and 34 become days 1 and 2 of the next month.
                    days.add(new DayBean(i - mSelectDay.days - mSelectDay.mFirstDayIndex + 1, nextDaysOfMonth.month, nextDaysOfMonth.year, nextDaysOfMonth.days, mSelectDay.showMonth, mSelectDay.showYear));
                } else {
                    days.add(new DayBean(-1, nextDaysOfMonth.month, nextDaysOfMonth.year, nextDaysOfMonth.days, mSelectDay.showMonth, mSelectDay.showYear));
                }
            }

        }
    }

    protected DayBean getPreDaysOfMonth() {
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyyMM");

        java.util.Date date = new java.util.Date();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);

        // Built from the year of mSelectDay and day 1, so a shorter month cannot roll over; a
        // MONTH value of -1 rolls back into December of the prior year.
        c.set(mSelectDay.year, mSelectDay.month - 2, 1);
        // Always 1, since the date was set to day 1 above.
        int pDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        int pMonth = c.get(java.util.Calendar.MONTH) + 1;
        int pYear = c.get(java.util.Calendar.YEAR);
        int pDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.MONTH, mSelectDay.month - 1);
        return new DayBean(pDay, pMonth, pYear, pDays, pMonth, pYear);
    }

    protected DayBean getNextDaysOfMonth() {
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyyMM");

        java.util.Date date = new java.util.Date();
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);

        // The month field here is the next month counted from zero. A value of 12 rolls into
        // January of the following year.
        c.set(mSelectDay.year, mSelectDay.month, 1);
        int pDay = c.get(java.util.Calendar.DAY_OF_MONTH);
        int pMonth = c.get(java.util.Calendar.MONTH) + 1;
        int pYear = c.get(java.util.Calendar.YEAR);
        int pDays = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        c.set(java.util.Calendar.MONTH, mSelectDay.month - 1);
        return new DayBean(pDay, pMonth, pYear, pDays, pMonth, pYear);
    }

    protected abstract int calFirstIndex();

    protected abstract void calSelectDay(Calendar at);

    @Override
    public boolean fillSpace() {
        return false;
    }

    @Override
    public void currMonth() {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        mCalendar.setTime(new Date());
        if (mCurrDay == null) {
            mCurrDay = new ICalendar.DayBean();
        }
        mCurrDay.day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mCurrDay.month = mCalendar.get(Calendar.MONTH) + 1;
        mCurrDay.year = mCalendar.get(Calendar.YEAR);
        mCurrDay.days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        initMonth(mCalendar);
    }

    @Override
    public void preMonth() {
        // This is safe from day overflow only because initMonth left mCalendar on day 1.
        mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH) - 1);
        calSelectDay(mCalendar);
        initMonth(mCalendar);
    }

    @Override
    public void preDay() {
        // Yesterday is worked out on a separate calendar, so mCalendar keeps its month. Later
        // preMonth or nextMonth calls step from that month, not from yesterday.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        if (mSelectDay == null) {
            mSelectDay = new ICalendar.DayBean();
        }
        calendar.add(Calendar.DATE, -1);
        // calSelectDay sees these values before initMonth rewrites them from the same calendar.
        mSelectDay.day = calendar.get(Calendar.DAY_OF_MONTH);
        mSelectDay.month = calendar.get(Calendar.MONTH) + 1;
        mSelectDay.year = calendar.get(Calendar.YEAR);
        mSelectDay.days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calSelectDay(calendar);
        initMonth(calendar);
    }


    @Override
    public void nextMonth() {
        mCalendar.set(Calendar.MONTH, mCalendar.get(Calendar.MONTH) + 1);
        calSelectDay(mCalendar);
        initMonth(mCalendar);
    }

    @Override
    public DayBean getCurrDay() {
        return mCurrDay;
    }

    @Override
    public DayBean getSelectDay() {
        return mSelectDay;
    }

    @Override
    public List<DayBean> getDaysOfMonth() {
        return days;
    }

    @Override
    public int getWeeksOfMonth() {
        if (days != null && days.size() > 0) {
            // The size is always a multiple of 7, so 35 cells give 5 weeks.
            return days.size() / 7;
        }
        return 0;
    }

}

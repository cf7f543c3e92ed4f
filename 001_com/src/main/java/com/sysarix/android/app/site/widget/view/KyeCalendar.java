/*
 * ICalendar on top of BaseCalendar with weeks starting on Sunday that disables every date after
 * today: later days and later months cannot be picked, the next arrow is enabled only before the
 * current month, and switching months clamps the selected day.
 */
package com.sysarix.android.app.site.widget.view;

import java.util.Calendar;

public class KyeCalendar extends BaseCalendar {

    private String mWeekArray[] = {"日", "一", "二", "三", "四", "五", "六"};

    @Override
    public String[] getWeekOrder() {
        return this.mWeekArray;
    }

    @Override
    protected int calFirstIndex() {
        // Calendar.DAY_OF_WEEK counts Sunday as 1, so this gives a 0-based column with Sunday at
        // 0, matching mWeekArray.
        return mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    public boolean isEnableArrow() {
        // For example, if today is in month 5, a selected month 4 enables the arrow, and month 5
        // of the same year disables it.
        return mSelectDay.year < mCurrDay.year || mSelectDay.month < mCurrDay.month;
    }

    @Override
    public boolean isEnableDay(DayBean mTempBean) {
        // Earlier years are always enabled; in the current month, days up to today; otherwise
        // neither the year nor the month may be later than today's.
        if (mTempBean.year < mCurrDay.year) return true;
        if (mTempBean.month == mCurrDay.month) {
            return !(mTempBean.day > mCurrDay.day);
        } else {
            return !(mTempBean.year > mCurrDay.year || mTempBean.month > mCurrDay.month);
        }
    }

    @Override
    protected void calSelectDay(Calendar mTempCal) {
        int mDay = mTempCal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int mMonth = mTempCal.get(Calendar.MONTH) + 1;
        int mYear = mTempCal.get(Calendar.YEAR);
        int mTempDay = mSelectDay.day;
        if (mYear == mCurrDay.year && mMonth == mCurrDay.month) {
            mDay = mSelectDay.day > mCurrDay.day ? mCurrDay.day : mTempDay;
        } else {
            mDay = mSelectDay.day <= mDay ? mTempDay : mDay;
        }
        mTempCal.set(Calendar.DATE, mDay);
    }

    @Override
    public boolean fillSpace() {
        return true;
    }
}

// Stand-in for huanghaibin's CalendarView library (com.haibin:calendarview, JCenter only, not served): the site's calendar dialog layouts name this view; the code calls none of its members.
package com.haibin.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class MonthViewPager extends androidx.viewpager.widget.ViewPager {
    public MonthViewPager(Context context) {
        super(context);
    }

    public MonthViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

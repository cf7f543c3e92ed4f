// Stand-in for huanghaibin's CalendarView library (com.haibin:calendarview, JCenter only, not served): the site's calendar dialog layouts name this view; the code calls none of its members.
package com.haibin.calendar;

import android.content.Context;
import android.util.AttributeSet;

public class CalendarLayout extends android.widget.LinearLayout {
    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

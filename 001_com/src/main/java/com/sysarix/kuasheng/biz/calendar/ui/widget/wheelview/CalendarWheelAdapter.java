/*
 * Supplies one wheel row per day from the min to the max calendar. Each row's date is computed
 * from its index by adding days to the min date. Today's row is labelled as today plus its
 * weekday, and other rows show month, day and weekday.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview;

import android.content.Context;

import com.sysarix.kuasheng.biz.calendar.ui.widget.wheelview.adapter.AbstractWheelTextAdapter;
import com.sysarix.kuasheng.common.kit.util.CalendarUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * The pattern gives month, day and short weekday in the default locale.
     */
    public DateFormat dateFormat = new SimpleDateFormat("MM月dd日 E");
    private Calendar minCalendar;
    private Calendar maxCalendar;

    public CalendarWheelAdapter(Context context, Calendar min, Calendar max) {
        super(context);
        this.minCalendar = min;
        this.maxCalendar = max;
    }

    @Override
    public int getItemsCount() {
        // Adding 1 counts both end days, so two dates two days apart give 3 rows, with index 0
        // being the min day.
        return CalendarUtil.getDaysBetween(maxCalendar, minCalendar) + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        Calendar calendar = Calendar.getInstance();
        // A fresh Calendar is used so that adding days never changes minCalendar.
        calendar.setTimeInMillis(minCalendar.getTimeInMillis());
        // Adding to DAY_OF_MONTH rolls across month and year ends, so index 31 from January 1
        // lands on February 1.
        calendar.add(Calendar.DAY_OF_MONTH, index);
        if (CalendarUtil.isSameDay(calendar, CalendarUtil.today())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E");
            return "今天 " + simpleDateFormat.format(calendar.getTime());
        } else {
            return dateFormat.format(calendar.getTime());
        }
    }

    /**
     * Pairs an index with its label, and toString returns the label alone.
     */
    static class DateContent {
        public int index;
        public String txt;

        public DateContent(int index, String txt) {
            this.index = index;

            this.txt = txt;
        }

        @Override
        public String toString() {
            return txt;
        }

    }
}

/*
 * Supplies a wheel with one text item per calendar day, counted from the minimum bound.
 * getItemsCount derives the count from DateTimeUtil.getDaysBetween. getItemText rebuilds the date
 * for an index by adding that many days to the minimum and formatting it as month, day and
 * weekday. Nothing is precomputed. Both bounds are held by reference, so changing either Calendar
 * later changes the items.
 */
package com.sysarix.android.app.site.widget.wheelview;

import android.content.Context;

import com.sysarix.android.app.site.utils.DateTimeUtil;
import com.sysarix.android.app.site.widget.wheelview.adapter.AbstractWheelTextAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CalendarWheelAdapter extends AbstractWheelTextAdapter {
    private Calendar minCalendar;
    private Calendar maxCalendar;
    public DateFormat dateFormat = new SimpleDateFormat("MM月dd日 E");

    public CalendarWheelAdapter(Context context,
                                Calendar minCalendar,
                                Calendar maxCalendar) {
        super(context);

        this.minCalendar = minCalendar;
        this.maxCalendar = maxCalendar;
    }

    @Override
    public int getItemsCount() {
        // The +1 makes the maximum day an item as well: if getDaysBetween reports 2, indices 0, 1
        // and 2 are shown.
        return DateTimeUtil.getDaysBetween(maxCalendar, minCalendar) + 1;
    }

    @Override
    protected CharSequence getItemText(int index) {
        Calendar calendar = Calendar.getInstance();
        // Copying the millisecond value into a new Calendar leaves minCalendar unchanged. Index 3
        // gives the minimum date plus three days, with Calendar.add rolling over month and year
        // ends.
        calendar.setTimeInMillis(minCalendar.getTimeInMillis());
        calendar.add(Calendar.DATE, index);

        // The wrapper keeps the index too, but only its text is returned.
        DateContent dateContent = new DateContent(index, dateFormat.format(calendar.getTime()));
        return dateContent.txt;
    }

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

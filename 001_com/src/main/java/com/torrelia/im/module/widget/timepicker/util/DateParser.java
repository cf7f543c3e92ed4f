package com.torrelia.im.module.widget.timepicker.util;

import com.torrelia.im.module.business.splash.model.AdInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateParser {
    public static long parse(String time) {
        if (time == null) return 0;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** whether now lies between the two times */
    public static boolean isWithinPeriod(String start, String end) {
        long now = System.currentTimeMillis();
        return parse(start) <= now && now <= parse(end);
    }

    /** orders adverts by the start of their period */
    public static class AdTimeComparator implements java.util.Comparator<AdInfo> {
        @Override
        public int compare(AdInfo first, AdInfo second) {
            return Long.compare(parse(first.getStartDate()), parse(second.getStartDate()));
        }
    }
}

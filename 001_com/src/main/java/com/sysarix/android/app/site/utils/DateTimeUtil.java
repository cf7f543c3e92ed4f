package com.sysarix.android.app.site.utils;

import com.sysarix.kuasheng.common.kit.util.CalendarUtil;

import java.util.Calendar;

/**
 * Date helpers of the site video screens.
 */
public class DateTimeUtil {

    /**
     * Days from c2's day to c1's day (c1 the later gives a positive count).
     */
    public static int getDaysBetween(Calendar c1, Calendar c2) {
        return CalendarUtil.getDaysBetween(c1, c2);
    }
}

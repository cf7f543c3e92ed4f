package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar;

import java.util.Calendar;
import java.util.List;

/**
 * Interface for a class that will be called when new month are about to scroll into the view.
 * 加载的接口
 */
public interface WeekViewLoader {
    /**
     * Convert the Month to a unique period index. This is used for the cache.
     *
     * @param date Calendar
     * @return double
     */
    double toWeekViewPeriodIndex(Calendar date);

    /**
     * 加载返回的结果
     *
     * @param periodIndex periodIndex
     * @return List
     */
    List<? extends WeekViewEvent> onLoad(int periodIndex);
}

/*
 * Picks a driver's name for a given moment from a list of DriverByTimeBean entries, logging the
 * inputs and each interval checked. Outside playback the first entry wins; in playback the first
 * interval containing the time wins; otherwise the result is an empty string.
 */
package com.sysarix.android.app.site;

import com.sysarix.android.app.site.entity.DriverByTimeBean;
import com.sysarix.kuasheng.common.kit.log.KyLog;
import com.sysarix.kuasheng.common.ui.widget.timepicker.utils.DateTimeUtils;

import java.util.List;

public class DriverListUtil {
    private static final String TAG = "DriverListUtil";

    public static String getDriverName(List<DriverByTimeBean> driverByTimeBeans, boolean isBack, long currentTime){
        KyLog.d(TAG, "getDriverName isBack=" + isBack + " currentTimeStr=" + getStringTime(currentTime)
                + " driverByTimeBeans=" + driverByTimeBeans, true);
        if(driverByTimeBeans == null || driverByTimeBeans.size() == 0){
            return "";
        }
        // When isBack is false, list order decides: the first entry's name is returned with no
        // time check.
        if(!isBack){
            return driverByTimeBeans.get(0).getDriverName();
        }
        for (DriverByTimeBean driverByTimeBean : driverByTimeBeans) {
            long startTime = driverByTimeBean.getStartTime();
            long returnTime = driverByTimeBean.getReturnTime();
            logAllTime(startTime, returnTime);
            // Both bounds are inclusive and the first match wins on overlap. Example: start 100,
            // return 200 and current time 200 match.
            if(currentTime >= startTime && currentTime <= returnTime){
                return driverByTimeBean.getDriverName();
            }
        }
        return "";
    }

    private static void logAllTime(long startTime, long returnTime) {
        KyLog.d(TAG, "startTimeStr=" + getStringTime(startTime) + " returnTimeStr=" + getStringTime(returnTime), true);
    }

    public static String getStringTime(long time){
        // Zero is printed as "0" instead of being formatted.
        return (time != 0) ? DateTimeUtils.getStringTime(time) : "0";
    }

}

package com.torrelia.workcircle.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WorkCircleDateUtil {
    /**
     * 工作圈
     * ①当年的：
     *     今年今日：时：分；
     *     昨日：  昨天 时：分；
     *     今年昨日前：
     *     日期：月：日：时：分；
     * ②非当年：
     *     年：月：日：时：分；
     */
    public static String getFormatTime(long time) {
        Calendar c = Calendar.getInstance();
        Calendar t = Calendar.getInstance();
        t.setTimeInMillis(time);
        SimpleDateFormat f1 = new SimpleDateFormat("M月d日 HH:mm");//当年
        SimpleDateFormat f2 = new SimpleDateFormat("yyyy年M月d日 HH:mm");//非当年
        SimpleDateFormat f3 = new SimpleDateFormat("HH:mm");//当年当日
        //1、是否当年
        boolean sameYear = c.get(Calendar.YEAR) == t.get(Calendar.YEAR);
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        boolean yesterday = y.get(Calendar.YEAR) == t.get(Calendar.YEAR) && y.get(Calendar.DAY_OF_YEAR) == t.get(Calendar.DAY_OF_YEAR);
        String d = "";
        if (yesterday) {
            d = "昨天 " + f3.format(new Date(time));
        } else if (sameYear) {
            boolean sameMonth = c.get(Calendar.MONTH) == t.get(Calendar.MONTH);
            if (sameMonth) {
                // The day difference is only taken within the same month; yesterday, in this
                // month or the last, is handled as "昨天" above. Future times give negative
                // values and also use f1.
                int mDay = c.get(Calendar.DAY_OF_MONTH) - t.get(Calendar.DAY_OF_MONTH);
                switch (mDay) {
                    case 0:
                        d = f3.format(new Date(time));
                        break;
                    default:
                        d = f1.format(new Date(time));
                        break;
                }
            } else {
                d = f1.format(new Date(time));
            }
        } else {
            d = f2.format(new Date(time));
        }
        return d;
    }
}

// Stand-in for Hikvision VMS net SDK's ABS_TIME (com.hikvision.vmsnetsdk, native SDK; not served): a Calendar's fields, month counted from 0 as in Calendar.
package com.hikvision.vmsnetsdk;

import java.util.Calendar;

public class ABS_TIME {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;

    public ABS_TIME(Calendar calendar) {
        dwYear = calendar.get(Calendar.YEAR);
        dwMonth = calendar.get(Calendar.MONTH);
        dwDay = calendar.get(Calendar.DAY_OF_MONTH);
        dwHour = calendar.get(Calendar.HOUR_OF_DAY);
        dwMinute = calendar.get(Calendar.MINUTE);
        dwSecond = calendar.get(Calendar.SECOND);
    }
}

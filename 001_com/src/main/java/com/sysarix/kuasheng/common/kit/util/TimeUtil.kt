package com.sysarix.kuasheng.common.kit.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeUtil {

    /**
     * Millisecond time as "yyyy-MM-dd HH:mm:ss.SSS" in the device time zone (used in logs).
     */
    @JvmStatic
    fun getDateTime2(time: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
    }
}

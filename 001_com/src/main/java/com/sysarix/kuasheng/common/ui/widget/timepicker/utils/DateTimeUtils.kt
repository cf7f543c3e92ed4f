package com.sysarix.kuasheng.common.ui.widget.timepicker.utils

import java.util.Calendar

/**
 * Date helpers of the time picker.
 */
object DateTimeUtils {

    /** The current year, e.g. "2024" (WheelTime takes the year after it as the last one). */
    @JvmStatic
    fun getFightDateTime(): String = Calendar.getInstance().get(Calendar.YEAR).toString()

    /** A time in milliseconds in the given pattern, e.g. "yyyyMM" gives "202412". */
    @JvmStatic
    fun dateFormat(time: Long, pattern: String): String =
        java.text.SimpleDateFormat(pattern, java.util.Locale.getDefault()).format(java.util.Date(time))
}

package com.sysarix.kuasheng.common.ui.widget.timepicker.utils

import java.util.Calendar

/**
 * Date helpers of the time picker.
 */
object DateTimeUtils {

    /** The current year, e.g. "2024" (WheelTime takes the year after it as the last one). */
    @JvmStatic
    fun getFightDateTime(): String = Calendar.getInstance().get(Calendar.YEAR).toString()
}

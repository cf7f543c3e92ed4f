package com.sysarix.kuasheng.common.kit.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatUtils {

    /** Formats a time in milliseconds with the given SimpleDateFormat pattern. */
    @JvmStatic
    fun long2Str(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}

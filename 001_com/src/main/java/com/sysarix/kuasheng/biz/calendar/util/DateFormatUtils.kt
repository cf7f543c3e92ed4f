package com.sysarix.kuasheng.biz.calendar.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 日期格式化
 */
object DateFormatUtils {

    /**
     * 毫秒时间戳按 [pattern] 格式化，例如 "HH:mm"、"MM月dd日 E"
     */
    @JvmStatic
    fun long2Str(timeMillis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(timeMillis))
    }
}

/*
 * Holds stateless helpers in the companion object that convert millisecond timestamps to day
 * counts and date strings and back, and second counts to hour and minute text.
 */
package com.tencent.wemeet.sdk.util

import android.content.Context
import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateUtils {
    companion object {
        /**
         * Unit sizes in milliseconds; DAY is 86,400,000.
         */
        private const val SECOND: Long = 1000
        private const val MINUTE: Long = 60 * SECOND
        private const val HOURS: Long = 60 * MINUTE
        private const val DAY: Long = 24 * HOURS

        // 日期差
        fun formatDateDifference(timestamp: Long): Boolean {
            // 天数
            val days: Long = (timestamp) / DAY

            // Division truncates, so 11 full days (950,400,000 ms) returns true while 10 days 23
            // hours returns false.
            return days > 10
        }

        //Return String
        fun transToString(time: Long): String {
            // HH is the 24-hour clock, so 14:05 formats as 14:05.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            // DateFormat.format(Object) accepts the Long as epoch milliseconds and renders it in
            // the default time zone.
            return simpleDateFormat.format(time)
        }

        // 将时长转化为时分
        fun transToDuration(time: Long, context: Context): String {
            // Here time is in seconds: 3725 appends the hour text with 1 and the minute text with
            // 2 (125 / 60), and 0 gives an empty string.
            val sbuilder = StringBuilder()
            if(time >= 60 * 60) {
                val hourTime = time / (60 * 60)
                sbuilder.append(context.getString(R.string.wm_schedule_placeholder_hour, hourTime))
            }

            var hourMinu: Long
            // Minutes come from the remainder after whole hours, so 7200 appends no minute part.
            if( ((time % (60*60)).also { hourMinu = it }) > 0) {
                var minuteTime = hourMinu / 60
                sbuilder.append(context.getString(R.string.wm_schedule_placeholder_minute, minuteTime))
            }

            return sbuilder.toString()
        }

        //Return long
        fun transToTimeStamp(date: String?): Long? {
            // A null input and an unparsable string both yield null; only ParseException is
            // caught.
            if (date != null) {
                try {
                    // Parsing uses the 12-hour pattern, so the result cannot distinguish
                    // morning from afternoon.
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.CHINA)
                    val parsed: Date? = simpleDateFormat.parse(date)
                    // parse reads from the start of the string and can ignore trailing text after
                    // a match.
                    return parsed?.time
                } catch (e: ParseException) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "String to Timestamp error data:" + date, null, "unknown_file", "unknown_method", 0)
                    e.printStackTrace()
                    return null
                }
            }
            return null
        }
    }
}

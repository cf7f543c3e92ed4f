package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.module.base.R
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.text.SimpleDateFormat

internal class DateFormat : TypeFormat() {

    /**
     * Reads the month from characters 5 to 7 and the day from 8 to 10, so input like "2024-03-07"
     * becomes month "03", day "07". Any input shorter than 10 characters throws, and the method
     * returns "".
     */
    override fun convert(time: String): String{
        try {

            val month = time.substring(5, 7)

            val day = time.substring(8, 10)

            val mouthDesign = AppGlobals.application.getString(R.string.wm_date_month)

            val dayDesign = AppGlobals.application.getString(R.string.wm_date_day)

            // The "yyyyMMdd" pattern is lenient by default, so a month and day such as "1345" roll
            // over into a later date instead of failing. The leap year 2000 is supplied so that
            // 29 February is kept.
            val oldDate = SimpleDateFormat("yyyyMMdd").parse("2000$month$day")

            val newDate = SimpleDateFormat("MM${mouthDesign}dd${dayDesign}")

            oldDate?.let {
               return newDate.format(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        // Reached on any parse or substring failure, so callers get an empty string and never an
        // exception.
        return ""
    }
}

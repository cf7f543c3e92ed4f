/*
 * Turns a timestamp string into hour-and-minute text for the schedule views.
 */
package com.tencent.wemeet.sdk.meeting.premeeting.schedule.view

import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder

import java.text.SimpleDateFormat

// 转为 HH:mm
internal class TimeFormat : TypeFormat(){
    /**
     * Takes characters 11–12 as the hour and 14–15 as the minute, parses them as HHmm and prints
     * them as HH:mm, so "09" and "30" give "09:30"; short or non-numeric input is caught, logged
     * and gives an empty string.
     */
    override fun convert(time: String): String {
        try {
            val hour = time.substring(11,13)
            val minute = time.substring(14,16)
            val sf =  SimpleDateFormat("HHmm").parse(hour+minute)
            val data = SimpleDateFormat("HH:mm")
            if(sf!=null){
                return data.format(sf)
            }
        }catch (e: Exception){
            e.printStackTrace()
            LoggerHolder.log(3, LogTag.DEFAULT.name, null, e, "unknown_file", "unknown_method", 0)
        }
        return  ""
    }
}

package com.tencent.wemeet.sdk.meeting.inmeeting.imagepicker.tools

/** Value conversions of the image tools: a number as an Int, its fraction dropped. */
object ValueOf {
    @JvmStatic
    fun toInt(value: Number): Int = value.toInt()
}

package com.sysarix.kuasheng.biz.calendar.util

import androidx.annotation.ColorRes
import com.sysarix.kuasheng.biz.calendar.R

/**
 * 日程块颜色：scheduleColor 为订阅日历的颜色（1..10，空或 0 为自己的日程），
 * 已过去的日程用较浅的一档。
 */
object ColorUtil {

    private val normalColors = intArrayOf(
        R.color.color_e6e4ff,
        R.color.color_edf4ff,
        R.color.color_f0fffb,
        R.color.color_fff3df,
        R.color.color_fef0fd,
        R.color.color_ffefe2,
        R.color.color_e1fdf4,
        R.color.color_f0fcff,
        R.color.color_fff5ef,
        R.color.color_ffe9e8,
    )

    private val lapsedColors = intArrayOf(
        R.color.color_f3f2ff,
        R.color.color_f5f5ff,
        R.color.color_f7f8fa,
        R.color.color_fff9ee,
        R.color.color_fff3f4f6,
        R.color.color_fff6ef,
        R.color.color_f0fffb,
        R.color.color_f2f4fb,
        R.color.color_fff5ef,
        R.color.color_f5f5f5,
    )

    private fun index(scheduleColor: Int?): Int {
        val c = scheduleColor ?: 0
        return if (c <= 0) 0 else (c - 1) % normalColors.size
    }

    @ColorRes
    @JvmStatic
    fun getSubscribeColor(scheduleColor: Int?): Int = normalColors[index(scheduleColor)]

    @ColorRes
    @JvmStatic
    fun getSubscribeColorLapsed(scheduleColor: Int?): Int = lapsedColors[index(scheduleColor)]
}

/*
 * Turns dates and hours into text labels, and a single day into a header Bitmap.
 */
package com.sysarix.kuasheng.biz.calendar.ui.widget.calendar

import android.graphics.Bitmap
import java.util.Calendar

interface DateTimeInterpreter {

    fun interpretDate(date: Calendar): String
    fun interpretTime(hour: Int): String
    fun interpretHeaderDate(day: Calendar): Bitmap
}

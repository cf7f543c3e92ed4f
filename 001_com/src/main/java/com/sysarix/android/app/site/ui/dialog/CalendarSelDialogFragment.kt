/*
 * Resets a Calendar in place to the start of its current day.
 */
package com.sysarix.android.app.site.ui.dialog

import java.util.Calendar

/**
 * 将时、分、秒、毫秒清零
 */
fun Calendar.clearDayO() {
    this[Calendar.HOUR_OF_DAY] = 0
    this[Calendar.MINUTE] = 0
    this[Calendar.SECOND] = 0
    this[Calendar.MILLISECOND] = 0
}

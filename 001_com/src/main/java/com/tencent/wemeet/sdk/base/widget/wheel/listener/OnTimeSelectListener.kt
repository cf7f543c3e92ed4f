/*
 * Callback delivering the selected date, possibly null, and a view.
 */
package com.tencent.wemeet.sdk.base.widget.wheel.listener

import android.view.View
import java.util.Date

interface OnTimeSelectListener {
    fun onTimeSelect(date: Date?, v: View?)
}

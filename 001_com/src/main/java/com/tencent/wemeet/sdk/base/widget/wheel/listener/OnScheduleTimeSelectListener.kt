package com.tencent.wemeet.sdk.base.widget.wheel.listener

import android.view.View
import java.util.Date

interface OnScheduleTimeSelectListener<T> {
    /**
     * beginDate is the time the wheels show at submit; v is the view that was clicked, if any.
     */
    fun onTimeSelect(beginDate: Date?, v: View? = null);

    fun onAppointTimeSelect()
}

package com.tencent.wemeet.sdk.base.widget.wheel.listener

import java.util.Date

interface OnScheduleTimeSelectListener {
    /**
     * beginDate is non-null, unlike the date in OnTimeSelectListener.
     */
    fun onTimeSelect(beginDate: Date);
}

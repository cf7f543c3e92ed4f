package com.tencent.wemeet.sdk.base.widget.wheel.configure

import java.util.Calendar

class TimeSelect {
    var beginTime: Boolean = true
    var duration: Long = 0L
    var selectBeginDate: Calendar = Calendar.getInstance()
    var beginMinDate: Calendar? = null
    var beginMaxDate: Calendar? = null
    var selectEndDate: Calendar? = null
    var endMinDate: Calendar? = null
    var endMaxDate: Calendar? = null
}

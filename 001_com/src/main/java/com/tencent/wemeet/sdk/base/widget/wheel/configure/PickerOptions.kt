package com.tencent.wemeet.sdk.base.widget.wheel.configure

import android.content.Context
import android.view.View
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleDurationSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleTimeSelectListener
import java.util.Calendar
import java.util.Date

class PickerOptions(val context: Context) {
    var timeSelectListener: ((Date, View?) -> Unit)? = null
    lateinit var onScheduleTimeSelectListener: OnScheduleTimeSelectListener<String?>
    lateinit var onScheduleDurationSelectListener: OnScheduleDurationSelectListener<String?>
    var type: BooleanArray = booleanArrayOf(true, true, true, false, true, true, false)
    var isDialog: Boolean = false
    var timeSelect: TimeSelect = TimeSelect()
    var date: Calendar = Calendar.getInstance()
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var topBarBgColor: Int? = null
}

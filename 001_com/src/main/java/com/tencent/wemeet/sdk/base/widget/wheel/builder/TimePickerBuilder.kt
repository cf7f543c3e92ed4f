package com.tencent.wemeet.sdk.base.widget.wheel.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wemeet.sdk.base.widget.wheel.configure.PickerOptions
import com.tencent.wemeet.sdk.base.widget.wheel.configure.TimeSelect
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleDurationSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.listener.OnScheduleTimeSelectListener
import com.tencent.wemeet.sdk.base.widget.wheel.view.TimePickerView
import java.util.Calendar
import java.util.Date

class TimePickerBuilder @JvmOverloads constructor(
    private val context: Context,
    listener: ((Date, View?) -> Unit)? = null
) {
    private val options = PickerOptions(context).apply { timeSelectListener = listener }

    fun setTimeSelectListener(listener: OnScheduleTimeSelectListener<String?>) = apply {
        options.onScheduleTimeSelectListener = listener
    }

    fun setDurationSelectListener(listener: OnScheduleDurationSelectListener<String?>) = apply {
        options.onScheduleDurationSelectListener = listener
    }

    fun setType(type: BooleanArray) = apply { options.type = type }

    fun isDialog(isDialog: Boolean) = apply { options.isDialog = isDialog }

    fun setTimeSelect(timeSelect: TimeSelect) = apply { options.timeSelect = timeSelect }

    fun setDate(date: Calendar) = apply { options.date = date }

    fun setRangDate(startDate: Calendar?, endDate: Calendar?) = apply {
        options.startDate = startDate
        options.endDate = endDate
    }

    fun setTopBarBgColor(color: Int) = apply { options.topBarBgColor = color }

    fun build(): TimePickerView = TimePickerView(context).also { it.setUp(options) }

    fun buildScheduleTimeCustomView(layoutRes: Int, parent: ViewGroup?): TimePickerView =
        (LayoutInflater.from(context).inflate(layoutRes, parent, false) as TimePickerView).also { it.setUp(options) }
}

package com.sysarix.kuasheng.biz.todo.widget.datepicker

import android.content.Context
import android.util.AttributeSet

/**
 * 时或分的选择列（两位数字）
 */
class HourMinutePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : PickerView(context, attrs)

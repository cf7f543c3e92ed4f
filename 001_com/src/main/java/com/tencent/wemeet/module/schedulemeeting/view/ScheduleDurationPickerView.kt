package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.adapter.NumericWheelAdapter
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelView

@WemeetModule(name = "schedule_meeting")
class ScheduleDurationPickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseSchedulePickerView(context, attributeSet, defaultStyle) {

    override val title get() = context.getString(R.string.lay_tv_duration_time_title)

    private val hourWheel get() = findViewByIdFromPickerView<WheelView>(com.tencent.wemeet.module.base.R.id.hour)
    private val minuteWheel get() = findViewByIdFromPickerView<WheelView>(com.tencent.wemeet.module.base.R.id.min)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val minutes = mPickerOptions.timeSelect.duration / 60_000
        hourWheel.adapter = NumericWheelAdapter(0, 23)
        hourWheel.currentItem = (minutes / 60).toInt()
        minuteWheel.adapter = NumericWheelAdapter(0, 59)
        minuteWheel.currentItem = (minutes % 60).toInt()
    }

    override fun onSubmitClick() {
        super.onSubmitClick()
        val duration = (hourWheel.currentItem * 60L + minuteWheel.currentItem) * 60_000
        mPickerOptions.onScheduleDurationSelectListener.onDurationSelect(duration)
    }
}

/*
 * Begin-date picker that, each time it is attached to a window, loads the current begin date and
 * its allowed bounds into the shared picker options and applies that range. On submit it reports
 * the wheel's current time as a Date to the options' schedule-time listener.
 */
package com.tencent.wemeet.module.schedulemeeting.view

import android.content.Context
import android.util.AttributeSet
import com.tencent.wemeet.module.schedulemeeting.R
import com.tencent.wemeet.sdk.appcommon.modularization.internal.WemeetModule
import com.tencent.wemeet.sdk.base.widget.wheel.view.WheelTime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import java.util.Date

@WemeetModule(name = "schedule_meeting")
class ScheduleTimePickerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0
) : BaseSchedulePickerView(context, attributeSet, defaultStyle), WheelTime.ScrollListener {

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    override val title get() = context.getString(R.string.wm_begin_date_title)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initBeginDate()
    }

    override fun onScrollIdle() {
    }

    override fun onSubmitClick() {
        super.onSubmitClick()
        // Base submit handling runs first, and then the listener gets a Date built from the
        // milliseconds that getCurrentTime returns.
        mPickerOptions.onScheduleTimeSelectListener.onTimeSelect(Date(getCurrentTime()))
    }

    private fun initBeginDate() {
        mPickerOptions.apply {
            // All three values are assigned before setRangDate, so the range is applied with the
            // new date and bounds.
            date = timeSelect.selectBeginDate
            startDate = timeSelect.beginMinDate
            endDate = timeSelect.beginMaxDate

            val tag = LogTag.DEFAULT
            LoggerHolder.log(6, tag.name, date.time.time.toString(), null, "unknown_file", "unknown_method", 0)
            setRangDate()
        }
    }
}

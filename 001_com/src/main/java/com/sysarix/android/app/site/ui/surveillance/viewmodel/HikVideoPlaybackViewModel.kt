package com.sysarix.android.app.site.ui.surveillance.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.sysarix.android.app.site.widget.progress.KyeSeekBar
import com.sysarix.android.app.site.widget.view.ICalendar

import java.util.Calendar

class HikVideoPlaybackViewModel(application: Application) : BaseHikViewModel(application) {
    @JvmField
    val dayBean = MutableLiveData<ICalendar.DayBean>()
    @JvmField
    var startTime: Calendar = Calendar.getInstance()
    @JvmField
    var endTime: Calendar = Calendar.getInstance()
    /**
     * Stays null until assigned, unlike startTime and endTime, which start at the current time.
     */
    var initStartTime: Calendar? = null
    @JvmField
    val startPositionLD= MutableLiveData<Long>(0L)
    @JvmField
    val seekBarsLD = MutableLiveData<List<KyeSeekBar.TimeBean>>()

    @JvmField
    var speedMill = MutableLiveData<Int>(30000)

    /**
     * The start time picked in the time dialog ("extra_time_start", ms): playback restarts on that
     * day and seeks to it once the day's recordings are loaded.
     */
    fun saveInitStartTime(data: Bundle) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = data.getLong("extra_time_start")
        initStartTime = calendar
        dayBean.value = ICalendar.DayBean(calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH] + 1, calendar[Calendar.YEAR])
    }

    /**
     * The skip length picked in the speed dialog ("extra_int_index" into 15 s, 30 s, 1, 3, 5, 10 min).
     */
    fun saveSpeedMill(data: Bundle) {
        val steps = intArrayOf(15000, 30000, 60000, 180000, 300000, 600000)
        val index = data.getInt("extra_int_index")
        if (index in steps.indices) {
            speedMill.value = steps[index]
        }
    }
}

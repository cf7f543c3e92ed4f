package com.sysarix.android.app.site.ui.surveillance.viewmodel

import android.app.Application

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
}

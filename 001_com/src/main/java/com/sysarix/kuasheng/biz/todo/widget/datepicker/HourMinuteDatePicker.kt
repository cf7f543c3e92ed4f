package com.sysarix.kuasheng.biz.todo.widget.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.sysarix.kuasheng.biz.todo.databinding.DialogDatePickerHourMinuteBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 选择时、分：日期由外部（日历）给出，这里改所选时间的时和分，每次改动回调新的时间戳。
 * 可选范围由 initData 的起止时间（"y-M-d HH:mm"）给出。
 */
class HourMinuteDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val binding = DialogDatePickerHourMinuteBinding.inflate(LayoutInflater.from(context), this, true)
    private val selected: Calendar = Calendar.getInstance()
    private var beginTime = 0L
    private var endTime = Long.MAX_VALUE
    private var onTimeSelected: ((Long) -> Unit)? = null

    init {
        binding.dpvHour.setData((0..23).map { String.format("%02d", it) })
        binding.dpvMinute.setData((0..59).map { String.format("%02d", it) })
        binding.dpvHour.setOnSelectListener {
            selected.set(Calendar.HOUR_OF_DAY, it.toInt())
            onTimeSelected?.invoke(selected.timeInMillis)
        }
        binding.dpvMinute.setOnSelectListener {
            selected.set(Calendar.MINUTE, it.toInt())
            onTimeSelected?.invoke(selected.timeInMillis)
        }
    }

    private fun parse(text: String): Long? = try {
        SimpleDateFormat("y-M-d HH:mm", Locale.CHINA).parse(text)?.time
    } catch (e: Exception) {
        null
    }

    /**
     * @param onTimeSelected 选中时间改变时回调（毫秒）
     * @param begin 可选的最早时间 "y-M-d HH:mm"
     * @param end 可选的最晚时间 "y-M-d HH:mm"
     */
    fun initData(onTimeSelected: (Long) -> Unit, begin: String, end: String) {
        this.onTimeSelected = onTimeSelected
        beginTime = parse(begin) ?: 0L
        endTime = parse(end) ?: Long.MAX_VALUE
    }

    /**
     * 设为 time（秒及以下清零），notify 为 true 时回调
     */
    fun setSelectedTime(time: Long, notify: Boolean) {
        selected.timeInMillis = time
        selected.set(Calendar.SECOND, 0)
        selected.set(Calendar.MILLISECOND, 0)
        binding.dpvHour.setSelected(selected.get(Calendar.HOUR_OF_DAY))
        binding.dpvMinute.setSelected(selected.get(Calendar.MINUTE))
        if (notify) onTimeSelected?.invoke(selected.timeInMillis)
    }

    /** 所选时间不早于 now、且在可选范围内 */
    fun isFitTime(now: Long): Boolean {
        val t = selected.timeInMillis
        return t >= now && t >= beginTime && t <= endTime
    }
}

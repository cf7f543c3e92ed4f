package com.sysarix.android.app.site.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.sysarix.android.app.site.databinding.DialogHikCalendarSelTimeBinding
import com.sysarix.android.app.site.utils.DateTimeUtil
import com.sysarix.android.app.site.widget.wheelview.CalendarWheelAdapter
import com.sysarix.android.app.site.widget.wheelview.adapter.NumberWheelAdapter
import com.sysarix.kuasheng.common.ui.BaseFragment
import java.util.Calendar

/**
 * Picks the day (within the last year), hour and minute to play a camera's recording from; the
 * start comes in and the choice goes back under "extra_time_start" (ms).
 */
class HikCalendarSelTimeFragment : BaseFragment() {

    lateinit var binding: DialogHikCalendarSelTimeBinding

    var onSelConfirmListener: ((arg: Bundle) -> Unit)? = null

    /** The choice last confirmed, as handed to onSelConfirmListener. */
    var initSelData: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHikCalendarSelTimeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selected = Calendar.getInstance()
        arguments?.getLong("extra_time_start")?.takeIf { it > 0 }?.let { selected.timeInMillis = it }
        val first = (Calendar.getInstance().clone() as Calendar).apply {
            add(Calendar.DATE, -365)
            clearDayO()
        }
        val last = (first.clone() as Calendar).apply { add(Calendar.DATE, 365) }
        binding.day.setViewAdapter(CalendarWheelAdapter(requireContext(), first, last))
        binding.hour.setViewAdapter(NumberWheelAdapter(requireContext(), 0, 23))
        binding.min.setViewAdapter(NumberWheelAdapter(requireContext(), 0, 59))
        binding.hour.isCyclic = true
        binding.min.isCyclic = true
        binding.day.currentItem = DateTimeUtil.getDaysBetween(selected, first)
        binding.hour.currentItem = selected[Calendar.HOUR_OF_DAY]
        binding.min.currentItem = selected[Calendar.MINUTE]
        binding.confirmButton.setOnClickListener {
            val time = (first.clone() as Calendar).apply {
                add(Calendar.DATE, binding.day.currentItem)
                set(Calendar.HOUR_OF_DAY, binding.hour.currentItem)
                set(Calendar.MINUTE, binding.min.currentItem)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            initSelData = bundleOf("extra_time_start" to time.timeInMillis)
            onSelConfirmListener?.invoke(initSelData!!)
        }
    }
}

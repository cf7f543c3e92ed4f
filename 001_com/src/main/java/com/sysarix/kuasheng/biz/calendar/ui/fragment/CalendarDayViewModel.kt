/*
 * Fetches the calendar items for the day selected in the shared CalendarViewModel and publishes
 * them through calendarListLD; the request runs in that view model's scope.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarItemModel
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import java.util.Date
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class CalendarDayViewModel(private val vm: CalendarViewModel) {
    val calendarListLD: MutableLiveData<List<CalendarItemModel>> = MutableLiveData()

    fun updateSelCalendar() {
        vm.viewModelScope.launch {
            (vm.controlModel.value ?: return@launch).run {
                val startTime = vm.yyyy_MM_dd.format(Date(selDate))
                val userId = vm.currAccount
                // A tempCode of 0 is sent as null, so no isAll filter is applied; any other code
                // is passed through as is.
                val isAll = vm.tempCode.takeIf { it != 0 }
                var result = CalendarRepository.getCalendarListV3(startTime, userId, isAll)
                // On failure the warning is shown and the LiveData keeps its previous list.
                if (!result.success) {
                    result.showWarnMsg()
                    return@launch
                }
                result.data?.let {
                    calendarListLD.value = it
                }
            }
        }
    }
}

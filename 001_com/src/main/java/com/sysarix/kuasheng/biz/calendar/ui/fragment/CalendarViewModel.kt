/*
 * Keeps the calendar screen's control state (display type, person or group, selected day, date
 * range, temporary group) in one LiveData. setControl merges its arguments with the previous state
 * and defaults, and computes a bitmask of the fields that changed. It publishes the new state only
 * when that mask is non-zero, so observers can read changeMod to decide what to reload. The lazily
 * built day and list sub-models receive this instance. getCalendarRedPoint reads the current
 * state, so it does nothing until setControl has run once.
 */
package com.sysarix.kuasheng.biz.calendar.ui.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import unnamed.showWarnMsg
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

//日历
open class CalendarViewModel : ViewModel() {

    //控制
    val controlModel = MutableLiveData<ControlModel>()
    //当前个人
    val currAccount get() = controlModel.value?.account?.employeeNumber ?: ""
    //当前临时分组
    val tempCode get() = controlModel.value?.tempCode
    //设置日历控制信息
    fun setControl(
        displayModel : DisplayModel? = null,//展示类型
        account: CalendarContactItem? = null,//人或组
        tempCode: Int? = null,//临时分组
        selDate: Long? = null,//选择的具体一天
        dateRange: Pair<Long, Long>? = null,//备选范围
        forceRefresh: Boolean = false
    ){
        // A null argument keeps the old value; if there is no old value, the default applies.
        val old = controlModel.value
        val displayModel0 = displayModel ?: old?.displayModel ?: DisplayModel.List//默认列表
        val account0 = account ?: old?.account ?: CalendarContactItem(employeeNumber = UserUtil.employeeNumber)//当前个人
        val selDate0 = selDate ?: old?.selDate ?: Calendar.getInstance().clearDayO().timeInMillis//当前日期
        val dateRange0 = dateRange ?: old?.dateRange ?: (0L to 0L)
        val tempCode0 = tempCode ?: old?.tempCode ?: 0
        // -1 sets every bit, so the state is published and every field counts as changed.
        val changeMod = if (forceRefresh) {
            -1
        } else {
            // Each differing field ORs in its flag. For example, changing only selDate gives 0x4,
            // and changing account and tempCode gives 0x12.
            var r = 0x0
            if (displayModel0 != old?.displayModel) r = r or ControlModel.ModDisplayModel
            // Accounts are compared only by employeeNumber, so a different item with the same
            // number is not flagged.
            if (account0.employeeNumber != old?.account?.employeeNumber) r = r or ControlModel.ModAccount
            if (selDate0 != old?.selDate) r = r or ControlModel.ModSelDate
            // A missing old range counts as 0..0, so the default range on the first call is not
            // flagged.
            if (dateRange0.first != (old?.dateRange?.first ?: 0L) || dateRange0.second != (old?.dateRange?.second ?: 0L)) r = r or ControlModel.ModDateRange
            if (tempCode0 != old?.tempCode) r = r or ControlModel.ModTempCode
            r
        }
        val newModel = ControlModel(
            displayModel = displayModel0,
            account = account0,
            selDate = selDate0,
            dateRange = dateRange0,
            tempCode = tempCode0,
            changeMod = changeMod
        )
        // Identical state is not reposted, which avoids redundant observer reloads.
        if (newModel.changeMod != 0) {
            controlModel.value = newModel
        }
    }

    //daymodel
    val dayModel by lazy { CalendarDayViewModel(this) }
    //listmodel
    val listModel by lazy { CalendarListViewModel(this) }

    /*
    小红点
     */
    val calendarRedPoints = MutableLiveData<List<Long>>()
    /**
     * Formats with the device's default locale and time zone.
     */
    val yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd")
    fun getCalendarRedPoint() {
        viewModelScope.launch {
            // With no control state yet, nothing is requested.
            val controlModel = controlModel.value ?: return@launch
            val startTime = yyyy_MM_dd.format(Date(controlModel.dateRange.first))
            val endTime = yyyy_MM_dd.format(Date(controlModel.dateRange.second))
            val empNo = controlModel.account.employeeNumber
            val res = CalendarRepository.getCalendarDayListV3(startTime, endTime, empNo ?: "")
            // On failure a warning is shown and the previous red points stay as they are.
            if (!res.success) return@launch res.showWarnMsg()
            // Entries that don't parse as Long are dropped, and null data posts null.
            calendarRedPoints.value = (res.data as List<String>?)?.mapNotNull { it.toLongOrNull() }
        }
    }


}

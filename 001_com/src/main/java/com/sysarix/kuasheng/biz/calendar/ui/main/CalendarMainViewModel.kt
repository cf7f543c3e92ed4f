/*
 * Backs the calendar main screen. It keeps one control model holding the display mode, the account
 * whose calendar is shown and the selected date, plus a bit mask of which of these changed.
 * setControl is the only writer of that model, and the date, subscription and unsubscribe paths
 * route their account or date changes through it. The class also loads label types for a date
 * range and keeps the subscription list and its pending-apply count. Subscribing first asks the
 * repository for a count, then opens a contact picker and subscribes to whoever is picked.
 * Finished subscribe and style changes are broadcast through CalendarSyncEventManager.
 */
package com.sysarix.kuasheng.biz.calendar.ui.main

import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysarix.kuasheng.api.ISelectContactsService
import com.sysarix.kuasheng.api.SelectOption
import com.sysarix.kuasheng.biz.calendar.databinding.ViewCalendarSubSelTipsBinding
import com.sysarix.kuasheng.biz.calendar.helper.CalendarSyncEventManager
import com.sysarix.kuasheng.biz.calendar.model.CalendarContactItem
import com.sysarix.kuasheng.biz.calendar.model.CalendarEmployeeBean
import com.sysarix.kuasheng.biz.calendar.model.CalendarLabelType
import com.sysarix.kuasheng.biz.calendar.model.CalendarSubscribeModel
import com.sysarix.kuasheng.biz.calendar.model.DisplayModel
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import com.sysarix.kuasheng.biz.calendar.util.clearDayO
import com.sysarix.kuasheng.common.http.api.tryParseArray
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.util.ToastUtil
import com.sysarix.kuasheng.router.PluginService
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.showWarnMsg

class CalendarMainViewModel : ViewModel() {

    /**
     * The control field of each posted MainCtrlModel tells observers which parts changed, so they
     * can refresh only those.
     */
    val mainCtrlModel = MutableLiveData<MainCtrlModel>()

    /**
     * Before any model is posted, this falls back to the logged-in employee number.
     */
    fun getCurrAccount() = mainCtrlModel.value?.account ?: UserUtil.getEmployeeNumber()
    fun getDisplayModel() = mainCtrlModel.value?.displayModel ?: DisplayModel.List

    fun initData() {
        setControl(DisplayModel.List, UserUtil.getEmployeeNumber())
    }

    /**
     * A null argument keeps the previous value. The mask uses 0x01 for display mode, 0x02 for
     * account and 0x04 for date. For example, changing only the date gives 4, and repeating the
     * current values gives 0.
     */
    fun setControl(
        displayModel: DisplayModel? = null,
        account: String? = null,
        selDate: Calendar? = null,
        forceRefresh: Boolean = false,
    ) {
        val preModel = mainCtrlModel.value
        val finalDisplayModel = displayModel ?: preModel?.displayModel ?: DisplayModel.List
        // Unlike getCurrAccount, a missing account becomes an empty string here, not the user's
        // number.
        val finalAccount = account ?: preModel?.account ?: ""
        val finalSelDate = selDate ?: preModel?.selDate
        //强制刷新为-1，否则按位标记发生变化的项
        val newControl = if (forceRefresh) {
            -1
        } else {
            var tmp = 0
            if (finalDisplayModel != preModel?.displayModel) {
                tmp = tmp or 0x01
            }
            if (finalAccount != preModel?.account)
                tmp = tmp or 0x02
            // Comparing milliseconds treats two Calendar objects for the same instant as
            // unchanged. Null against null also counts as equal.
            if (finalSelDate?.timeInMillis != preModel?.selDate?.timeInMillis) {
                tmp = tmp or 0x04
            }
            tmp
        }
        val newModel = MainCtrlModel(
            finalDisplayModel, finalAccount, finalSelDate, newControl
        )
        // A mask of 0 means nothing changed, so no value is posted and observers are not triggered
        // again. forceRefresh gives -1, with every bit set, and always posts.
        if (newControl != 0) {
            mainCtrlModel.value = newModel
        }
    }

    val labelTypeList = MutableLiveData<List<CalendarLabelType>>()

    var yyyy_MM_dd = SimpleDateFormat("yyyy-MM-dd")

    fun getLabel() {
        var start = 0L
        var end = 0L
        var step = 0L
        // In Day mode, start and end are the same instant, so end plus one day minus 1 ms formats
        // to the same date for both bounds.
        if (getDisplayModel() == DisplayModel.Day) {
            //按天，查询当前选中日期
            val selDate = clearDayO(mainCtrlModel.value?.selDate ?: Calendar.getInstance())
            start = selDate.timeInMillis
            end = selDate.timeInMillis;
            step = 24 * 60 * 60 * 1000L
        } else {
            //按周，查询今天至本周第一天起十二周内
            val now = clearDayO(Calendar.getInstance())
            start = now.timeInMillis
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. On a Wednesday (4) the offset
            // is -3, which moves back to this week's Sunday. Adding twelve weeks minus 1 ms then
            // ends the range on the Saturday of the twelfth week, while the range still starts
            // today.
            val offset = -now.get(Calendar.DAY_OF_WEEK) + Calendar.SUNDAY
            now.add(Calendar.DAY_OF_MONTH, offset)
            end = now.timeInMillis
            step = 24 * 60 * 60 * 1000L * 7 * 12
        }
        val startDate = yyyy_MM_dd.format(start)
        val endDate = yyyy_MM_dd.format(end + step - 1)
        val any = getCurrAccount()
        viewModelScope.launch {
            val resp =
                CalendarRepository.getCalendarTemplateType(startDate, endDate, any)
            if (resp.success) {
                val list = resp.data?.toMutableList()
                // The "全部" entry is prepended and preselected only for a non-empty list. An empty
                // or null list is posted unchanged.
                if (list?.isEmpty() == false) {
                    list.add(
                        0,
                        CalendarLabelType(0, "全部").apply { isSelected = true })
                }
                labelTypeList.value = list
            }
        }
    }

    fun setCurrentSelDay(year: Int, month: Int, day: Int) {
        val date = Calendar.getInstance()
        // The month argument is 1-based, while Calendar months are 0-based.
        date.set(year, month - 1, day)
        clearDayO(date)
        val curDate = mainCtrlModel.value?.selDate
        // Returning early on the same day keeps setControl from flagging the date when only the
        // time of day differs.
        if (CalendarUtil.isSameDay(date, curDate))
            return
        setControl(selDate = date)
    }

    val subscribeApplyCountLiveData = MutableLiveData(0)

    val subscribeListLD = MutableLiveData(ArrayList<CalendarSubscribeModel>())

    fun updateSubscribeList() {
        viewModelScope.launch {
            val response = CalendarRepository.subscribeScheduleList()
            if (!response.success) return@launch
            val list = response.data
            val curAccount = getCurrAccount()
            // The same ArrayList instance is cleared, refilled and posted again. The non-null
            // assertion relies on the initial empty list.
            val va = subscribeListLD.value!!
            va.clear()
            var isSelMe = false
            list?.forEach {
                it.isSel = curAccount == it.subscribeNumber
                if (it.isSel)
                    isSelMe = true
                va.add(it)
            }
            // If the shown account is not in the returned list, the view falls back to the user's
            // own calendar. When it already shows the user's own calendar, setControl computes a
            // mask of 0 and posts nothing.
            if (!isSelMe) {
                val userEmp = UserUtil.getEmployeeNumber()
                setControl(account = userEmp)
            }
            subscribeListLD.value = va
        }
        // This runs as a separate coroutine, independent of whether the list request succeeds.
        viewModelScope.launch {
            val response = CalendarRepository.getCalendarApplyCount()
            if (!response.success) {
                return@launch
            }
            subscribeApplyCountLiveData.value = response.data ?: 0
        }
    }

    fun unsubscribe(model: CalendarSubscribeModel) {
        viewModelScope.launch {
            val response = CalendarRepository.unsubscribeSchedule(
                model.id?.toString() ?: ""
            )
            if (!response.success) {
                response.showWarnMsg("修改失败")
                return@launch
            }
            ToastUtil.showWarn("退订成功")
            //从列表中移除已退订项
            val nv = subscribeListLD.value?.let {
                it.remove(model)
                return@let it
            }
            subscribeListLD.value = nv
            //如果删除的日历正是当前显示的，则切换为自己的日历
            if (model.isSel) {
                setControl(account = UserUtil.getEmployeeNumber())
            }
        }
    }

    /**
     * The callback receives the subscribed employees and an action that reports success to the
     * picker. The picker is only confirmed when the caller invokes that action.
     */
    fun toSubscribe(callback: (List<CalendarEmployeeBean>, a: () -> Unit) -> Unit) {
        viewModelScope.launch {
            val resp = CalendarRepository.getCalendarSubscribeCount()
            if (!resp.success) {
                // If the count request fails, the picker is not opened.
                resp.showWarnMsg("获取订阅人数失败")
                return@launch
            }
            toSubscribe(resp.data ?: 0, callback)
        }
    }

    private fun toSubscribe(
        beanCount: Int,
        callback: (List<CalendarEmployeeBean>, a: () -> Unit) -> Unit
    ) {
        val preNumbers = arrayListOf<String>()
        if (!subscribeListLD.value.isNullOrEmpty()) {
            preNumbers.addAll(subscribeListLD.value!!.mapNotNull {
                it.subscribeNumber
            })
        }
        // The limit is 20. The numbers already listed are added back because they are preselected
        // in the picker and count toward selectLimit. For example, a count of 18 with 3 listed
        // numbers allows 5 selections.
        val canSelCount = 20 - beanCount + preNumbers.size
        if (canSelCount <= 0) {
            ToastUtil.showWarn("订阅人数已达上限")
            return
        }
        val service = PluginService.getService(ISelectContactsService::class.java)
        val freeOption = SelectOption.formNormal().apply {
            title = "选择同事"
            selectLimit = canSelCount
            this.selectedEmployeeNos.addAll(preNumbers)
            // The user's own employee number is disabled, so it cannot be picked.
            this.disableEmployeeNos.add(UserUtil.getEmployeeNumber())
            getBottomTipsView = { context, _ ->
                ViewCalendarSubSelTipsBinding.inflate(
                    LayoutInflater.from(
                        context
                    )
                ).root
            }
            limitTipsTxt = "至多订阅20人"
        }
        service.toSelect(freeOption) { context, selResult, selCall ->
            val selList =
                selResult.tryParseArray(CalendarContactItem::class.java)
            // On an empty selection selCall is never invoked, so the picker gets no result.
            if (selList.isNullOrEmpty()) {
                ToastUtil.showWarn("选择成员数为空")
                return@toSelect
            }
            viewModelScope.launch {
                val list = selList.mapNotNull { it.employeeNumber }
                val resp = CalendarRepository.subscribeSchedule(list)
                if (!resp.success) {
                    resp.showWarnMsg("订阅失败")
                    // Reporting false tells the picker the subscription failed.
                    selCall(false)
                    return@launch
                }
                callback(resp.data ?: arrayListOf()) {
                    selCall(true)
                }
                // The sync notification is sent after the callback, whether or not the caller has
                // confirmed the picker yet.
                CalendarSyncEventManager.notify(Any())
            }
        }
    }

    /**
     * The callback only receives true on success. On failure only the warning is shown and the
     * callback is never invoked.
     */
    fun setSubscribeStyle(calendarId: String, styleId: Int, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val response = CalendarRepository.updateSubscribeSchedule(calendarId, styleId)
            if (!response.success) {
                response.showWarnMsg("修改失败")
                return@launch
            }
            callback(true)
            ToastUtil.showComplete("修改成功")
            CalendarSyncEventManager.notify(Any())
        }
    }
}

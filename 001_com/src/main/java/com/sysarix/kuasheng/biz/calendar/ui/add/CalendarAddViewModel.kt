/*
 * Keeps the draft of a calendar schedule for the add/edit screen in calendarModelLD. initData must
 * run first, because the setters dereference that value with !!. It starts the draft from a given
 * model, or from a new default with a rounded start time. Participants are tracked twice: as a set
 * of employee numbers, and as a map from newly picked numbers to IM ids. The setters change the
 * LiveData instance in place and then post it again. commitAdd sends a copy to add or update,
 * depending on the id. originalInfo is a separate snapshot used to detect unsaved edits, and it is
 * refreshed after a successful save.
 */
package com.sysarix.kuasheng.biz.calendar.ui.add

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.sysarix.kuasheng.api.IUserService
import com.sysarix.kuasheng.biz.calendar.model.CalendarDetailModel
import com.sysarix.kuasheng.biz.calendar.model.getScheduleImIds
import com.sysarix.kuasheng.biz.calendar.net.CalendarRepository
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.common.kit.viewmodel.BaseViewModel
import com.sysarix.kuasheng.router.PluginService

import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.HashSet

import kotlinx.coroutines.launch

import unnamed.BaseResponse

class CalendarAddViewModel(application: Application) : BaseViewModel(application) {

    val calendarModelLD = MutableLiveData<CalendarDetailModel>()

    // 保存初始的数据，用来判定编辑和修改
    private var originalInfo: CalendarDetailModel? = null

    // 参与人的工号
    val scheduleEmployeeNumbers = HashSet<String>()

    // 新选择的人的工号和imId的映射
    val appendScheduleNumberMapImId = HashMap<String, Long>()

    var isCommitting = false

    /**
     * 新增/修改 日程
     */
    fun commitAdd(callback: (BaseResponse<Any>) -> Unit) {
        // Returns without calling the callback when no draft exists. The fields cleared below are
        // cleared on this copy, not on the draft the screen shows.
        val newModel = calendarModelLD.value?.copy() ?: return
        newModel.scheduleImUserId = null
        newModel.employeeNumberList = ArrayList(scheduleEmployeeNumbers)
        viewModelScope.launch {
            // A null or non-positive id means a new schedule. For example, id 0 goes to
            // addCalendar, while id 12 goes to updateCalendar after its open id and employee
            // number string are cleared.
            val result = if ((newModel.id ?: 0) <= 0) {
                // 新增
                CalendarRepository.addCalendar(newModel)
            } else {
                // 编辑
                newModel.scheduleOpenId = null
                newModel.scheduleEmployeeNumber = null
                CalendarRepository.updateCalendar(newModel)
            }
            // The snapshot is taken from the current draft, so isEdited turns false until the next
            // change. A failed result keeps the old snapshot, so the screen still counts as
            // edited.
            if (result.success) {
                // 更新原始数据
                originalInfo = calendarModelLD.value!!.copy()
            }
            callback(result)
        }
    }

    /**
     * 是否编辑过
     */
    fun isEdited(): Boolean {
        // This works only because originalInfo and the LiveData value are different objects:
        // initData posts a copy, and the setters mutate only that copy.
        return originalInfo != calendarModelLD.value
    }

    /**
     * 是否为修改重复日程
     * @return true 已有日程 + 重复类型
     */
    fun isUpdateAndRepeated(): Boolean {
        // True only for a saved schedule, meaning one with a non-null id and a repeatType other
        // than 0.
        return originalInfo?.id != null && originalInfo!!.repeatType != 0
    }

    /**
     * 复制model，如果编辑 则读取原来的，否则新建默认数据
     */
    fun initData(info: CalendarDetailModel?, mStartTime: Long?, mEndTime: Long?) {
        val newInfo = if (info == null) {
            CalendarDetailModel().apply {
                val calendar = Calendar.getInstance()
                // A positive start time is used as given. Otherwise the current time rounds up to
                // the next half hour: 14:10 becomes 14:30, and 14:45 becomes 15:00.
                if (mStartTime ?: 0 > 0) {
                    calendar.timeInMillis = mStartTime!!
                }else{
                    //开始时间，取半个or整点，比如14:30  否则取整点，比如15:00
                    if (calendar.get(Calendar.MINUTE) >= 30) {
                        // At 23:40 this rolls over to 00:00 on the next day.
                        calendar.add(Calendar.HOUR_OF_DAY, 1)
                        calendar[Calendar.MINUTE] = 0
                    }else {
                        calendar[Calendar.MINUTE] = 30
                    }
                }
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0
                startTime = calendar.timeInMillis
                // An end time that is missing or earlier than the start becomes start plus one
                // hour. If that would cross midnight, the end equals the start: a 23:30 start
                // gives a 23:30 end.
                endTime = if ((mEndTime ?: 0) < startTime!!) {
                    // 结束时间，在开始时间的基础上+1小时，跨天则与开始时间相同
                    if (CalendarUtil.isSameDay(startTime!!, startTime!! + 1000 * 60 * 60)) {
                        startTime!! + 1000 * 60 * 60
                    } else {
                        startTime
                    }
                } else {
                    mEndTime
                }
                reminderInterval = "3"
                remindType = "1"
                employeeNumber = PluginService.getService(IUserService::class.java)?.getEmployeeNumber()
                createrName = PluginService.getService(IUserService::class.java)?.getEmployeeName()
            }
        } else {
            info
        }
        // The snapshot keeps the uncopied instance, and the screen gets the copy.
        originalInfo = newInfo
        val copied = newInfo.copy()
        // 参与人的工号
        originScheduleEmployeeNumbers?.let { scheduleEmployeeNumbers.addAll(it) }
        calendarModelLD.value = copied
    }

    /**
     * 提供初始参与人
     * @return 工号
     */
    val originScheduleEmployeeNumbers: List<String>?
        get() {
            // Splits the stored comma list and drops blank entries, so "A1,,B2" gives [A1, B2].
            // The result is null when there is no snapshot or the field is null.
            return originalInfo?.scheduleEmployeeNumber?.split(",")?.filter { it.isNotBlank() }
        }

    val originScheduleImIds: List<Long>?
        get() = originalInfo?.getScheduleImIds()

    /**
     * 设置新增/修改参与人
     */
    fun setScheduleEmployeeNumbers(list: List<Pair<String, Long>>, isAppend: Boolean = true) {
        // Replace mode drops every earlier participant before the new list is added.
        if (!isAppend) {
            scheduleEmployeeNumbers.clear()
            appendScheduleNumberMapImId.clear()
        }
        // 集合去重，已存在的工号不会重复加入
        scheduleEmployeeNumbers.addAll(list.map { it.first })

        // 新增记录，方便删除参与人的时候比对
        appendScheduleNumberMapImId.putAll(list)

        // calendarModelLD设置employeeNumberList和scheduleImUserId
        calendarModelLD.value = calendarModelLD.value!!.apply {
            employeeNumberList = scheduleEmployeeNumbers.toMutableList()
            val imIds = hashSetOf<Long>()
            // In append mode the IM ids already on the model are kept. In replace mode only the
            // ids in the map are used.
            if (isAppend)
                imIds.addAll(getScheduleImIds()) //追加时保留原来的人
            imIds.addAll(appendScheduleNumberMapImId.map { val v = it.value; if (v ==  null) null else v }
                .filterNotNull())
            // Ids come from a HashSet, so their order in the string is not fixed.
            scheduleImUserId = imIds.joinToString(",")
        }
    }

    /**
     * 删除参与人
     */
    fun delScheduleEmployeeNumbers(list: List<Pair<String, Long>>) {
        // Removes the given numbers from both the participant set and the map of new picks.
        scheduleEmployeeNumbers.removeAll(list.map { it.first }.toSet())
        list.forEach {
            appendScheduleNumberMapImId.remove(it.first)
        }
        calendarModelLD.value = calendarModelLD.value!!.apply {
            employeeNumberList = scheduleEmployeeNumbers.toMutableList()
            val imIds = hashSetOf<Long>()
            imIds.addAll(getScheduleImIds())    //原来的
            // Removes the deleted people's IM ids, then adds back the ids of new picks that still
            // remain.
            imIds.removeAll(list.map { it.second }.toSet())     //删除的
            imIds.addAll(appendScheduleNumberMapImId.map { val v = it.value; if (v ==  null) null else v }
                .filterNotNull())    //仍保留的新增人员
            scheduleImUserId = imIds.joinToString(",")
        }
    }

    fun setTitle(title: String?) {
        // Posts again only when the value actually differs, so unchanged input does not notify
        // observers.
        if (calendarModelLD.value?.title != title) {
            calendarModelLD.value = calendarModelLD.value!!.apply { this.title = title.toString() }
        }
    }

    fun setRemark(remark: String?) {
        if (calendarModelLD.value?.remark != remark) {
            calendarModelLD.value = calendarModelLD.value!!.apply { this.remark = remark.toString() }
        }
    }
}

/*
 * Holds a serializable schedule detail record, plus extension helpers that parse its
 * comma-separated reminder and participant fields into display data. getRemindText joins the
 * parsed interval list and the parsed reminder-type list into one label.
 * getScheduleEmployeeFirstFive passes parsed IM ids to UserUtil. itemModelsInDay splits a
 * CalendarItemModel that spans several days into one copy per day.
 */
package com.sysarix.kuasheng.biz.calendar.model

import java.util.Calendar
import com.sysarix.kuasheng.common.kit.util.CalendarUtil
import com.sysarix.kuasheng.biz.calendar.util.UserUtil
import java.io.Serializable

data class CalendarDetailModel(
    var employeeNumberList: MutableList<String>? = null,//参与人
    var scheduleOpenId: String? = null,
    var scheduleImUserId: String? = null,
    var scheduleEmployeeNumber: String? = null,
    var openId: String? = null,
    var title: String? ="",//标题
    var startTime: Long? = null,//开始时间
    var endTime: Long? = null,//结束时间
    var reminderInterval: String? = null,
    var repeatType: Int =0,//重复类型
    var authScope: Int? = 1,
    var remark: String? ="",//备注
    var remindType: String? = null,//日程提醒
    var conditions: String? = null,//提醒
    var id: Long? = null,
    var scheduleDate: String? = null,
    var updateType: Int? = null,
    var employeeNumber: String? = null,
    var createrName: String? = null,
    var scheduleEmployee: String? = null,
    var updateStatus: Int? = null,
    var deleteStatus: Int? = null,
    var meetingRoute: String? = null,
    var meetingCode: String? = null
)  : Serializable


fun CalendarDetailModel.getRemindText(): String {
        // The method part is blanked only when the whole string parses to 0; "0,15" does not parse
        // as an Int, so it keeps the method text.
        val remindTypeText = if (reminderInterval?.toIntOrNull() == 0) {
            ""
        } else {
            this.getRemindTypelList()
                .map {
                    when (it) {
                        1 -> {
                            "工作助手"
                        }
                        2 -> {
                            "电话"
                        }
                        3 -> {
                            "短信"
                        }
                        else -> {
                            ""
                        }
                    }
                }
                .filter { it.isNotBlank() }
                .joinToString(separator = "/")
        }
        val notifyText = CalendarSelRuleBean.notifyText
        // Zero intervals are dropped and unknown positions give "". The method text, or "不" when
        // it is blank, is always appended last. For example, "0" with no methods gives "不提醒".
        return this.getReminderIntervalList()
            .filter { it != 0 }
            .map {
                // the interval value is used as the position in notifyText
                notifyText.getOrNull(it)?.text ?: ""
            }
            .toMutableList()
            .apply {
                add(remindTypeText.ifBlank { "不" })
            }
            .joinToString("，") + "提醒"
    }


/************
 * 提醒方式 [1:工作助手,2:电话,3:短信] 非必填 多选用,隔开
 */
fun CalendarDetailModel.getRemindTypelList(): List<Int> {
        // Pieces that are not numbers are dropped, so "1, 3" gives [1] because " 3" fails to
        // parse. A null remindType gives an empty list.
        return remindType
            ?.split(",")
            ?.mapNotNull {
                it.toIntOrNull()
            }
            ?: mutableListOf()
    }

fun CalendarDetailModel.getReminderIntervalList(): List<Int> {
        return reminderInterval
            ?.split(",")
            ?.mapNotNull {
                it.toIntOrNull()
            }
            ?: mutableListOf()
    }

fun CalendarItemModel.getReminderIntervalList(): List<Int> {
        return reminderInterval
            ?.split(",")
            ?.mapNotNull {
                it.toIntOrNull()
            }
            ?: mutableListOf()
    }

fun CalendarDetailModel.getScheduleImIds(): List<Long> {
        return scheduleImUserId
            ?.split(",")
            ?.mapNotNull {
                it.toLongOrNull()
            }
            ?: mutableListOf()
    }

fun CalendarDetailModel.getScheduleEmployeeFirstFive(
    callback: (List<CalendarContactItem>) -> Unit
) {
    val scheduleImIds = getScheduleImIds()
    // Only the first five ids are looked up. A null list from the callback is passed on as an
    // empty list.
    UserUtil.getContactByImIds(scheduleImIds.take(5)) { _, list ->
        callback(list ?: mutableListOf())
    }
}

val CalendarItemModel.itemModelsInDay: List<CalendarItemModel>
    get() {
        val list = mutableListOf<CalendarItemModel>()
        // Null times count as 0. A start after the end gives an empty list.
        if ((startTime ?: 0) > (endTime ?: 0)) {
            return list
        }
        val calendarF = Calendar.getInstance().apply {
            timeInMillis = startTime ?: 0
        }
        val calendarE = Calendar.getInstance().apply {
            timeInMillis = endTime ?: 0
        }
        // calendarF walks forward one day at a time. Each pass emits a copy from the cursor to
        // 23:59:59.000 that day. Then one second moves the cursor to the next midnight. For
        // example, Mon 22:00–Tue 01:00 gives Mon 22:00–23:59:59, then Tue 00:00–01:00.
        while (CalendarUtil.getDaysBetween(calendarF, calendarE) != 0) {
            list.add(
                copy().apply {
                    startTime = calendarF.timeInMillis
                    // startTime must be read before this mutation, because the same Calendar
                    // becomes the end of the piece.
                    calendarF.apply {
                        set(Calendar.HOUR_OF_DAY, 23)
                        set(Calendar.MINUTE, 59)
                        set(Calendar.SECOND, 59)
                        set(Calendar.MILLISECOND, 0)
                    }
                    endTime = calendarF.timeInMillis
                }
            )
            calendarF.add(Calendar.SECOND, 1)
        }
        // The last piece runs from the cursor to the real end, and is also the only piece for a
        // same-day item.
        list.add(
            copy().apply {
                startTime = calendarF.timeInMillis
                endTime = calendarE.timeInMillis
            }
        )
        return list
    }
